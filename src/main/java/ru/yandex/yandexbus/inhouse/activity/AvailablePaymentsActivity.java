/*
 * Shows which transit payment card works in the user's region, picking an image and message from a
 * region id passed by start. Two region ids are recognised; for any other value the screen
 * finishes before anything is shown. The OK button just closes the screen.
 */
package ru.yandex.yandexbus.inhouse.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import ru.yandex.yandexbus.inhouse.R;

public class AvailablePaymentsActivity extends Activity {

    /**
     * Region ids compared against the launch extra in onCreate; no other ids have content here.
     */
    public static final int MOSCOW = 6;
    public static final int SAINT_PETERSBURG = 19;
    private static final String EXTRA_REGION_ID = "region_id";

    /**
     * The only shown way to supply the region id that onCreate reads back under EXTRA_REGION_ID.
     */
    public static void start(Context context, int regionId) {
        final Intent intent = new Intent(context, AvailablePaymentsActivity.class);
        intent.putExtra(EXTRA_REGION_ID, regionId);
        context.startActivity(intent);
    }

    @InjectView(R.id.icon)
    ImageView mIconView;

    @InjectView(R.id.message)
    TextView mMessageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_payments);
        ButterKnife.inject(this);

        final Intent intent = getIntent();
        // A missing extra yields -1, which matches no case and falls to default.
        final int regionId = intent.getIntExtra(EXTRA_REGION_ID, -1);

        switch (regionId) {
            case MOSCOW:
                mIconView.setImageResource(R.drawable.pic_intro_pay_1);
                mMessageView.setText(R.string.start_troyka_dialog_message);
                break;

            case SAINT_PETERSBURG:
                mIconView.setImageResource(R.drawable.pic_intro_pay_2);
                mMessageView.setText(R.string.start_podorognik_dialog_message);
                break;

            default:
                // Closes straight away, so an unknown region shows nothing beyond the unfilled
                // layout.
                finish();
                break;
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.okButton)
    void excellentButtonClick() {
        finish();
    }
}
