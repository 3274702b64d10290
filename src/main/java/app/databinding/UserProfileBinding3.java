/*
 * Declares the views of a user profile layout (edit and save buttons, an editable text, a
 * guideline, an avatar, name and phone texts) plus a bindable UserDto. The constructor calls
 * ViewDataBinding with the root and local field count first, then keeps each view in a final
 * field. Subclasses supply the binding logic and assign mUser, which getUser returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import org.sollador.android.model.response.UserDto;

public abstract class UserProfileBinding3 extends ViewDataBinding  {

    @NonNull
    public final com.google.android.material.button.MaterialButton buttonEdit;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonSave;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView imageAvatar;
    @NonNull
    public final android.widget.TextView textName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textPhone;

    @Bindable
    protected UserDto mUser;

    /**
     *
     * @param bindingComponent the binding component
     */
    public UserProfileBinding3(Object bindingComponent, @NonNull View root, int localFieldCount
        , com.google.android.material.button.MaterialButton buttonEdit
        , com.google.android.material.button.MaterialButton buttonSave
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.EditText editText
        , androidx.constraintlayout.widget.Guideline guideline
        , com.google.android.material.imageview.ShapeableImageView imageAvatar
        , android.widget.TextView textName
        , androidx.appcompat.widget.AppCompatTextView textPhone) {
        // The super call must come first; localFieldCount sets how many observable fields the
        // binding may watch.
        super(bindingComponent, root, localFieldCount);
        this.buttonEdit = buttonEdit;
        this.buttonSave = buttonSave;
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.guideline = guideline;
        this.imageAvatar = imageAvatar;
        this.textName = textName;
        this.textPhone = textPhone;
    }

    /**
     * Returns the last stored user, which may be null.
     */
    public UserDto getUser() {
        return mUser;
    }
}
