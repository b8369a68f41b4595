/*
 * Binds the v12_activity_ota layout's ConstraintLayout root and nine child views, a title block,
 * two images and six text views, to final typed fields. inflate creates the tree, optionally adds
 * it to a parent, and passes it to bind. bind looks up each child by id in declaration order and
 * returns a binding only when all nine exist; on the first miss it throws NullPointerException
 * with that view's resource name.
 */
package com.lanvaro.v12.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvaro.v12.R;

public final class V12ActivityOtaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View blockTitle;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgFile;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvNote;

    @NonNull
    public final AppCompatTextView tvNoteContent;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUpdate;

    @NonNull
    public final AppCompatTextView tvVersion;

    /**
     * Private and reached only from bind, which has already checked each argument for null, so
     * callers can read any field without a null check.
     */
    private V12ActivityOtaBinding(@NonNull ConstraintLayout rootView, @NonNull View blockTitle,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgFile,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvNote,
            @NonNull AppCompatTextView tvNoteContent, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUpdate, @NonNull AppCompatTextView tvVersion) {
        this.rootView = rootView;
        this.blockTitle = blockTitle;
        this.imgBack = imgBack;
        this.imgFile = imgFile;
        this.tvDate = tvDate;
        this.tvNote = tvNote;
        this.tvNoteContent = tvNoteContent;
        this.tvTitle = tvTitle;
        this.tvUpdate = tvUpdate;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static V12ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static V12ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced false so the inflater only uses parent for layout params; the
        // attachToParent branch below adds the view and throws NullPointerException if parent is
        // null.
        View root = inflater.inflate(R.layout.v12_activity_ota, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static V12ActivityOtaBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; the labeled block exits with it set to the failing id,
        // which the code after the block turns into the error message.
        int id;
        missingId: {
            id = R.id.block_title;
            View blockTitle = ViewBindings.findChildViewById(rootView, id);
            if (blockTitle == null) {
                break missingId;
            }

            id = R.id.img_back;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_file;
            AppCompatImageView imgFile = ViewBindings.findChildViewById(rootView, id);
            if (imgFile == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_note;
            AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_note_content;
            AppCompatTextView tvNoteContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteContent == null) {
                break missingId;
            }

            // With several views absent, the message names only the earliest in this order; for
            // example, if tv_note_content and tv_title are both missing, tv_note_content is
            // reported.
            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update;
            AppCompatTextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tv_version;
            AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // All nine lookups succeeded; the cast needs the root to be the layout's
            // ConstraintLayout, or ClassCastException is thrown.
            return new V12ActivityOtaBinding((ConstraintLayout) rootView, blockTitle, imgBack,
                    imgFile, tvDate, tvNote, tvNoteContent, tvTitle, tvUpdate, tvVersion);
        }
        // getResourceName yields the package:type/entry form of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
