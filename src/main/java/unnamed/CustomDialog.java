/*
 * A dialog with its own layout that holds an optional image, an optional title, a content text and
 * two buttons. The constructor hides the image, the title and both buttons, and each setter
 * reveals the part it fills and returns the dialog so calls can be chained. Only the positive
 * button has a setter, so the negative button stays hidden.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class CustomDialog extends Dialog {
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView contentView;
    private final Button positiveButton;
    private final Button negativeButton;
    /**
     * Text color for the positive button when enableAccentColor is true, read once in the
     * constructor from a color resource.
     */
    private int accentColor;

    CustomDialog(Context context) {
        super(context);
        Window window = getWindow();
        // requestFeature has to run before setContentView, because Android throws if a window
        // feature is requested after content is added; that is why the window is styled first.
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(R.drawable.nox_dialog_bg);
            window.setDimAmount(0.6F);
        }
        accentColor = ContextCompat.getColor(context, R.color.app_update_accent_color);

        setCanceledOnTouchOutside(true);
        setContentView(R.layout.nox_dialog);

        imageView = (ImageView) findViewById(R.id.nox_dialog_img);
        imageView.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.nox_dialog_title);
        titleView.setVisibility(View.GONE);
        contentView = (TextView) findViewById(R.id.nox_dialog_content);

        negativeButton = (Button) findViewById(R.id.nox_dialog_neg_button);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) findViewById(R.id.nox_dialog_pos_button);
        positiveButton.setVisibility(View.GONE);

        // Keeps the dialog as an ordinary application window.
        this.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    public CustomDialog setImage(Drawable image) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(image);
        return this;
    }

    /**
     * Lets callers load a bitmap into the image later, as ImageDialogPresenter does once its
     * loader finishes.
     */
    public ImageView getImageView() {
        return imageView;
    }

    public CustomDialog setTitleText(CharSequence title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public CustomDialog setContent(CharSequence content) {
        contentView.setText(content);
        return this;
    }

    CustomDialog setPositiveButton(CharSequence buttonText, boolean enableAccentColor, final DialogInterface.OnClickListener onClickListener) {
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(buttonText);
        if (enableAccentColor) {
            positiveButton.setTextColor(accentColor);
        }
        // Passes -1, the value of DialogInterface.BUTTON_POSITIVE, to the callback and then always
        // dismisses the dialog, even when no callback was given.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(CustomDialog.this, -1);
                }
                CustomDialog.this.dismiss();
            }
        });

        return this;
    }
}
