package alsavo.com.decorate.tools;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a get-code button: it shows the seconds left and cannot be tapped until the end,
 * then gets its text back.
 */
public class MyCount extends CountDownTimer {

    private final TextView button;
    private final CharSequence text;

    public MyCount(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(text);
    }
}
