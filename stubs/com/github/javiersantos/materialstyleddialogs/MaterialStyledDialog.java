// Stand-in for the MaterialStyledDialogs library (not served here): it builds a coloured header
// with a drawable above the title, the text or a custom view, and hands the dialog and its two
// buttons on to material-dialogs' MaterialDialog.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialStyledDialog {

    public static class Builder {

        private final Context context;
        private int headerColor;
        private int headerDrawable;
        private boolean dialogAnimation;
        private boolean cancelable = true;
        private int title;
        private int description;
        private View customView;
        private String positiveText;
        private String negativeText;
        private MaterialDialog.SingleButtonCallback positiveCallback;
        private MaterialDialog.SingleButtonCallback negativeCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeaderColor(int colorRes) {
            headerColor = colorRes;
            return this;
        }

        public Builder setHeaderDrawable(int drawableRes) {
            headerDrawable = drawableRes;
            return this;
        }

        public Builder withDialogAnimation(boolean withAnimation) {
            dialogAnimation = withAnimation;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(int titleRes) {
            title = titleRes;
            return this;
        }

        public Builder setDescription(int descriptionRes) {
            description = descriptionRes;
            return this;
        }

        public Builder setCustomView(View view) {
            customView = view;
            return this;
        }

        public Builder setPositiveText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            negativeText = text;
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            positiveCallback = callback;
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            negativeCallback = callback;
            return this;
        }

        public MaterialDialog show() {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            ImageView header = new ImageView(context);
            header.setBackgroundColor(context.getResources().getColor(headerColor));
            header.setImageResource(headerDrawable);
            header.setScaleType(ImageView.ScaleType.CENTER);
            layout.addView(header, ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96,
                            context.getResources().getDisplayMetrics()));
            if (title != 0) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(20);
                layout.addView(titleView);
            }
            if (description != 0) {
                TextView descriptionView = new TextView(context);
                descriptionView.setText(description);
                layout.addView(descriptionView);
            }
            if (customView != null) {
                layout.addView(customView);
            }

            MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                    .customView(layout, true)
                    .cancelable(cancelable);
            if (positiveText != null) {
                builder.positiveText(positiveText);
            }
            if (negativeText != null) {
                builder.negativeText(negativeText);
            }
            MaterialDialog dialog = builder.onPositive(positiveCallback).onNegative(negativeCallback).build();
            if (dialogAnimation) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            }
            dialog.show();
            return dialog;
        }
    }
}
