/*
 * Holds final references to the views of an authentication form layout, handed in by a concrete
 * subclass constructor and stored unchanged once the ViewDataBinding base constructor has run. It
 * declares no variables, dirty flags or binding logic; those belong to the subclass that supplies
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AuthFormBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final EditText inputField;

  /**
   * A binding of an included layout rather than a plain view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final ButtonBarBinding loadingLayout;

  @NonNull
  public final LinearLayout formContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View divider;

  public AuthFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, MaterialButton registerButton, EditText inputField,
      ButtonBarBinding loadingLayout, LinearLayout formContainer, ConstraintLayout rootLayout,
      ProgressBar progressBar, RecyclerView itemList, TextView errorText, View divider) {
    // Java requires the base constructor first; _localFieldCount tells it how many observable
    // fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.inputField = inputField;
    this.loadingLayout = loadingLayout;
    this.formContainer = formContainer;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.errorText = errorText;
    this.divider = divider;
  }
}
