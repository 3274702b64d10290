/*
 * Holds every view of the download quality dialog as a final public field. All of them are
 * assigned once by a constructor that takes 35 views in a fixed order. The five quality tiers are
 * very excellent, excellent, good, medium and weak. Each tier has four fields: a ConstraintLayout
 * Group, an image, a quality text and a size text. A subclass maps the layout and passes the views
 * in. This class declares no variables and no bound data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the download quality dialog (fragment_download_qualities); the concrete binding finds the views and fills them in.
 */
public abstract class QualityDialogBase extends ViewDataBinding {
    /**
     * btnClose is an ImageButton and btnConfirm a MaterialButton. Both are fixed references,
     * because the fields are final.
     */
    @NonNull
    public final android.widget.ImageButton btnClose;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnConfirm;
    @NonNull
    public final androidx.cardview.widget.CardView cvRoot;
    /**
     * Both dividers are typed as plain View, so any view class in the layout fits them.
     */
    @NonNull
    public final android.view.View divider5;
    @NonNull
    public final android.view.View divider7;
    /**
     * Flow is a ConstraintLayout virtual helper. It positions the views it references in a chain
     * or wrapped rows and draws nothing of its own.
     */
    @NonNull
    public final androidx.constraintlayout.helper.widget.Flow flow;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Hiding
     * layoutSubtitles or a tier's Group hides that whole block, and a member view's own visibility
     * setting can be overridden by its Group.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group layoutSubtitles;
    @NonNull
    public final androidx.constraintlayout.widget.Group layoutVeryExcellentQuality;
    @NonNull
    public final androidx.constraintlayout.widget.Group layoutExcellentQuality;
    @NonNull
    public final androidx.constraintlayout.widget.Group layoutGoodQuality;
    @NonNull
    public final androidx.constraintlayout.widget.Group layoutMediumQuality;
    @NonNull
    public final androidx.constraintlayout.widget.Group layoutWeakQuality;
    /**
     * imgSecondOption comes before imgFirstOption, both here and in the constructor, so a subclass
     * must pass the second-option image first.
     */
    @NonNull
    public final android.widget.ImageView imgSecondOption;
    @NonNull
    public final android.widget.ImageView imgFirstOption;
    /**
     * The tier images run from very excellent down to weak, the same order as the Groups above and
     * the texts below.
     */
    @NonNull
    public final android.widget.ImageView imgVeryExcellentQuality;
    @NonNull
    public final android.widget.ImageView imgExcellentQuality;
    @NonNull
    public final android.widget.ImageView imgGoodQuality;
    @NonNull
    public final android.widget.ImageView imgMediumQuality;
    @NonNull
    public final android.widget.ImageView imgWeakQuality;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout lytRoot;
    @NonNull
    public final android.widget.TextView textView10;
    @NonNull
    public final android.widget.TextView textView6;
    /**
     * The quality texts keep the tier order of the Groups and images, and the size texts further
     * down repeat it. A tier's four fields share the tier word in their names.
     */
    @NonNull
    public final android.widget.TextView txtVeryExcellentQuality;
    @NonNull
    public final android.widget.TextView txtExcellentQuality;
    @NonNull
    public final android.widget.TextView txtGoodQuality;
    @NonNull
    public final android.widget.TextView txtMediumQuality;
    @NonNull
    public final android.widget.TextView txtWeakQuality;
    @NonNull
    public final android.widget.TextView tvQualities;
    @NonNull
    public final android.widget.TextView tvSubtitle;
    @NonNull
    public final android.widget.TextView txtTitle;
    @NonNull
    public final android.widget.TextView txtVeryExcellentSize;
    @NonNull
    public final android.widget.TextView txtExcellentSize;
    @NonNull
    public final android.widget.TextView txtGoodSize;
    @NonNull
    public final android.widget.TextView txtMediumSize;
    @NonNull
    public final android.widget.TextView txtWeakSize;

    /**
     * The 35 views are assigned in parameter order. Most are TextView or ImageView, so swapping
     * two arguments of the same class compiles but binds the wrong view; the subclass call must
     * follow this list exactly. _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected QualityDialogBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnClose
        , com.google.android.material.button.MaterialButton btnConfirm
        , androidx.cardview.widget.CardView cvRoot
        , android.view.View divider5
        , android.view.View divider7
        , androidx.constraintlayout.helper.widget.Flow flow
        , androidx.constraintlayout.widget.Group layoutSubtitles
        , androidx.constraintlayout.widget.Group layoutVeryExcellentQuality
        , androidx.constraintlayout.widget.Group layoutExcellentQuality
        , androidx.constraintlayout.widget.Group layoutGoodQuality
        , androidx.constraintlayout.widget.Group layoutMediumQuality
        , androidx.constraintlayout.widget.Group layoutWeakQuality
        , android.widget.ImageView imgSecondOption
        , android.widget.ImageView imgFirstOption
        , android.widget.ImageView imgVeryExcellentQuality
        , android.widget.ImageView imgExcellentQuality
        , android.widget.ImageView imgGoodQuality
        , android.widget.ImageView imgMediumQuality
        , android.widget.ImageView imgWeakQuality
        , androidx.constraintlayout.widget.ConstraintLayout lytRoot
        , android.widget.TextView textView10
        , android.widget.TextView textView6
        , android.widget.TextView txtVeryExcellentQuality
        , android.widget.TextView txtExcellentQuality
        , android.widget.TextView txtGoodQuality
        , android.widget.TextView txtMediumQuality
        , android.widget.TextView txtWeakQuality
        , android.widget.TextView tvQualities
        , android.widget.TextView tvSubtitle
        , android.widget.TextView txtTitle
        , android.widget.TextView txtVeryExcellentSize
        , android.widget.TextView txtExcellentSize
        , android.widget.TextView txtGoodSize
        , android.widget.TextView txtMediumSize
        , android.widget.TextView txtWeakSize
    ) {
        // The ViewDataBinding constructor runs first, as Java requires, so every field below is
        // assigned after the root is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.cvRoot = cvRoot;
        this.divider5 = divider5;
        this.divider7 = divider7;
        this.flow = flow;
        this.layoutSubtitles = layoutSubtitles;
        this.layoutVeryExcellentQuality = layoutVeryExcellentQuality;
        this.layoutExcellentQuality = layoutExcellentQuality;
        this.layoutGoodQuality = layoutGoodQuality;
        this.layoutMediumQuality = layoutMediumQuality;
        this.layoutWeakQuality = layoutWeakQuality;
        this.imgSecondOption = imgSecondOption;
        this.imgFirstOption = imgFirstOption;
        this.imgVeryExcellentQuality = imgVeryExcellentQuality;
        this.imgExcellentQuality = imgExcellentQuality;
        this.imgGoodQuality = imgGoodQuality;
        this.imgMediumQuality = imgMediumQuality;
        this.imgWeakQuality = imgWeakQuality;
        this.lytRoot = lytRoot;
        this.textView10 = textView10;
        this.textView6 = textView6;
        this.txtVeryExcellentQuality = txtVeryExcellentQuality;
        this.txtExcellentQuality = txtExcellentQuality;
        this.txtGoodQuality = txtGoodQuality;
        this.txtMediumQuality = txtMediumQuality;
        this.txtWeakQuality = txtWeakQuality;
        this.tvQualities = tvQualities;
        this.tvSubtitle = tvSubtitle;
        this.txtTitle = txtTitle;
        this.txtVeryExcellentSize = txtVeryExcellentSize;
        this.txtExcellentSize = txtExcellentSize;
        this.txtGoodSize = txtGoodSize;
        this.txtMediumSize = txtMediumSize;
        this.txtWeakSize = txtWeakSize;
    }
}
