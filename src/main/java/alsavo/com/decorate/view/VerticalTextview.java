package alsavo.com.decorate.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of texts one at a time. While auto scroll runs, every 3 s the next text slides in
 * from below as the current one slides out at the top; after the last one the first comes again.
 */
public class VerticalTextview extends TextSwitcher {
    private static final long STEP_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<String> textList = new ArrayList<>();
    private int currentId;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!textList.isEmpty()) {
                currentId = (currentId + 1) % textList.size();
                // Like TextSwitcher.setText, but finds the hidden view through getDisplayedChild():
                // setText reads a field that Robolectric's ViewAnimator never moves.
                ((TextView) getChildAt(1 - getDisplayedChild())).setText(textList.get(currentId));
                showNext();
            }
            handler.postDelayed(this, STEP_MILLIS);
        }
    };

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(0xFF333333);
                return textView;
            }
        });
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(300);
        return animation;
    }

    /** Shows the first text at once; the list is copied. */
    public void setTextList(List<String> textList) {
        this.textList = new ArrayList<>(textList);
        currentId = 0;
        setCurrentText(this.textList.isEmpty() ? "" : this.textList.get(0));
    }

    public void startAutoScroll() {
        handler.removeCallbacks(step);
        handler.postDelayed(step, STEP_MILLIS);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(step);
    }
}
