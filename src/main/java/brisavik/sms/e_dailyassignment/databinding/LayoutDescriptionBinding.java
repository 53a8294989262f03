/*
 * Gives typed, non-null access to the views of the layout_description layout. inflate builds the
 * tree and hands the root to bind. bind resolves nineteen child views by id: radio groups and
 * buttons, four guidelines, a header, a scroll container, an edit field and text views. It builds
 * an instance only when every one is found. The root must be a ConstraintLayout, and instances
 * hold only these references.
 */
package brisavik.sms.e_dailyassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import brisavik.sms.e_dailyassignment.R;

/**
 * A view binding type which allows you to easily bind a layout into a view.
 */
@SuppressWarnings("ALL")
public final class LayoutDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The RadioGroup fields and the RadioButton fields are looked up separately by id; bind does
     * not check which group a button sits in.
     */
    @NonNull
    public final RadioGroup answerJob;

    @NonNull
    public final MaterialTextView cancelPage;

    /**
     * The four Guideline fields are bound like any other view, so binding fails if one is absent
     * even though they only position siblings.
     */
    @NonNull
    public final Guideline guidelineF;

    @NonNull
    public final Guideline guidelineFr;

    @NonNull
    public final Guideline guidelineS;

    @NonNull
    public final Guideline guidelineT;

    @NonNull
    public final RadioButton noJob;

    @NonNull
    public final RelativeLayout siteHeader;

    @NonNull
    public final MaterialTextView startNow;

    @NonNull
    public final NestedScrollView svBody;

    @NonNull
    public final EditText textDes;

    @NonNull
    public final MaterialTextView titleDes;

    @NonNull
    public final MaterialTextView tvDes;

    @NonNull
    public final MaterialTextView tvJobAsk;

    @NonNull
    public final MaterialTextView tvJobType;

    @NonNull
    public final RadioButton typeFirst;

    @NonNull
    public final RadioGroup typeJobGroup;

    @NonNull
    public final RadioButton typeSec;

    @NonNull
    public final RadioButton yesJob;

    /**
     * Private, so bind is the only caller, and every stored reference has already passed its null
     * check.
     */
    private LayoutDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioGroup answerJob, @NonNull MaterialTextView cancelPage,
            @NonNull Guideline guidelineF, @NonNull Guideline guidelineFr,
            @NonNull Guideline guidelineS, @NonNull Guideline guidelineT,
            @NonNull RadioButton noJob, @NonNull RelativeLayout siteHeader,
            @NonNull MaterialTextView startNow, @NonNull NestedScrollView svBody,
            @NonNull EditText textDes, @NonNull MaterialTextView titleDes,
            @NonNull MaterialTextView tvDes, @NonNull MaterialTextView tvJobAsk,
            @NonNull MaterialTextView tvJobType, @NonNull RadioButton typeFirst,
            @NonNull RadioGroup typeJobGroup, @NonNull RadioButton typeSec,
            @NonNull RadioButton yesJob) {
        this.rootView = rootView;
        this.answerJob = answerJob;
        this.cancelPage = cancelPage;
        this.guidelineF = guidelineF;
        this.guidelineFr = guidelineFr;
        this.guidelineS = guidelineS;
        this.guidelineT = guidelineT;
        this.noJob = noJob;
        this.siteHeader = siteHeader;
        this.startNow = startNow;
        this.svBody = svBody;
        this.textDes = textDes;
        this.titleDes = titleDes;
        this.tvDes = tvDes;
        this.tvJobAsk = tvJobAsk;
        this.tvJobType = tvJobType;
        this.typeFirst = typeFirst;
        this.typeJobGroup = typeJobGroup;
        this.typeSec = typeSec;
        this.yesJob = yesJob;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ attributes are not applied against a container and
     * the view starts detached.
     */
    @NonNull
    public static LayoutDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can create fitting layout params; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first records its id, so a break leaves id naming the view that was not found,
     * and control falls past the constructor to the error path.
     */
    @NonNull
    public static LayoutDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order written; if both answer_job and yes_job were absent, only
            // answer_job would be reported, since the first break ends the block.
            id = R.id.answer_job;
            RadioGroup answerJob = ViewBindings.findChildViewById(rootView, id);
            if (answerJob == null) {
                break missingId;
            }

            id = R.id.cancelPage;
            MaterialTextView cancelPage = ViewBindings.findChildViewById(rootView, id);
            if (cancelPage == null) {
                break missingId;
            }

            id = R.id.guidelineF;
            Guideline guidelineF = ViewBindings.findChildViewById(rootView, id);
            if (guidelineF == null) {
                break missingId;
            }

            id = R.id.guidelineFr;
            Guideline guidelineFr = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFr == null) {
                break missingId;
            }

            id = R.id.guidelineS;
            Guideline guidelineS = ViewBindings.findChildViewById(rootView, id);
            if (guidelineS == null) {
                break missingId;
            }

            id = R.id.guidelineT;
            Guideline guidelineT = ViewBindings.findChildViewById(rootView, id);
            if (guidelineT == null) {
                break missingId;
            }

            id = R.id.no_job;
            RadioButton noJob = ViewBindings.findChildViewById(rootView, id);
            if (noJob == null) {
                break missingId;
            }

            id = R.id.site_header;
            // findChildViewById walks the root's direct children in order and returns the first
            // match, so if two descendants shared site_header, the one under the earlier child
            // would be bound.
            RelativeLayout siteHeader = ViewBindings.findChildViewById(rootView, id);
            if (siteHeader == null) {
                break missingId;
            }

            id = R.id.startNow;
            MaterialTextView startNow = ViewBindings.findChildViewById(rootView, id);
            if (startNow == null) {
                break missingId;
            }

            id = R.id.sv_body;
            NestedScrollView svBody = ViewBindings.findChildViewById(rootView, id);
            if (svBody == null) {
                break missingId;
            }

            id = R.id.text_des;
            // The found view is cast to EditText at this assignment; a view with this id of an
            // incompatible class throws ClassCastException rather than yielding null.
            EditText textDes = ViewBindings.findChildViewById(rootView, id);
            if (textDes == null) {
                break missingId;
            }

            id = R.id.titleDes;
            MaterialTextView titleDes = ViewBindings.findChildViewById(rootView, id);
            if (titleDes == null) {
                break missingId;
            }

            id = R.id.tv_des;
            MaterialTextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_job_ask;
            MaterialTextView tvJobAsk = ViewBindings.findChildViewById(rootView, id);
            if (tvJobAsk == null) {
                break missingId;
            }

            id = R.id.tv_job_type;
            MaterialTextView tvJobType = ViewBindings.findChildViewById(rootView, id);
            if (tvJobType == null) {
                break missingId;
            }

            id = R.id.type_first;
            RadioButton typeFirst = ViewBindings.findChildViewById(rootView, id);
            if (typeFirst == null) {
                break missingId;
            }

            id = R.id.type_job_group;
            RadioGroup typeJobGroup = ViewBindings.findChildViewById(rootView, id);
            if (typeJobGroup == null) {
                break missingId;
            }

            id = R.id.type_sec;
            RadioButton typeSec = ViewBindings.findChildViewById(rootView, id);
            if (typeSec == null) {
                break missingId;
            }

            id = R.id.yes_job;
            RadioButton yesJob = ViewBindings.findChildViewById(rootView, id);
            if (yesJob == null) {
                break missingId;
            }

            // The ConstraintLayout cast happens only after all nineteen lookups succeed; another
            // root type throws ClassCastException here.
            return new LayoutDescriptionBinding((ConstraintLayout) rootView, answerJob, cancelPage,
                    guidelineF, guidelineFr, guidelineS, guidelineT, noJob, siteHeader, startNow,
                    svBody, textDes, titleDes, tvDes, tvJobAsk, tvJobType, typeFirst, typeJobGroup,
                    typeSec, yesJob);
        }
        // Only reached by a break; getResourceName turns the failing id into a readable
        // package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
