// Stand-in for com.github.GrenderG:Toasty (not served here): plain toasts styled by a global Config.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Builds toasts as a white text on a dark rounded shape, in the typeface and text size that
 * Config.apply() set. The caller shows the returned toast.
 */
public class Toasty {

    private static Typeface currentTypeface = Typeface.DEFAULT;
    private static int textSize = 16;

    private Toasty() {
    }

    @SuppressWarnings("deprecation")
    public static Toast normal(Context context, CharSequence message, int duration) {
        Context app = context.getApplicationContext();
        // makeText keeps the text on the toast itself; the styled view replaces how it looks.
        Toast toast = Toast.makeText(app, message, duration);
        float density = app.getResources().getDisplayMetrics().density;
        TextView text = new TextView(app);
        text.setText(message);
        text.setTextColor(0xFFFFFFFF);
        text.setTypeface(currentTypeface);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        text.setPadding((int) (24 * density), (int) (12 * density), (int) (24 * density), (int) (12 * density));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xE6353A3E);
        shape.setCornerRadius(24 * density);
        text.setBackground(shape);
        toast.setView(text);
        return toast;
    }

    public static class Config {

        private Typeface typeface = Toasty.currentTypeface;
        private int textSize = Toasty.textSize;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        /** Accepted and ignored: the normal toast has no icon to tint. */
        public Config tintIcon(boolean tintIcon) {
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /** Text size in sp. */
        public Config setTextSize(int sizeInSp) {
            this.textSize = sizeInSp;
            return this;
        }

        /** Accepted and ignored: toasts queue, a new one never cancels the one showing. */
        public Config allowQueue(boolean allowQueue) {
            return this;
        }

        public void apply() {
            Toasty.currentTypeface = typeface;
            Toasty.textSize = textSize;
        }
    }
}
