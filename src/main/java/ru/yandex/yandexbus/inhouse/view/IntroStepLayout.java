/*
 * A RelativeLayout that shows one intro step as an image, a title and a description picked by step
 * number. Only the constructor that takes a position inflates the layout, binds the views and
 * fills them. The two attribute-based constructors leave the injected fields null and the position
 * at 0.
 */
package ru.yandex.yandexbus.inhouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.yandex.yandexbus.inhouse.R;

public class IntroStepLayout extends RelativeLayout {

    @InjectView(R.id.pic_intro)
    public ImageView image;

    @InjectView(R.id.title)
    public TextView title;

    @InjectView(R.id.description)
    public TextView description;


    /**
     * Holds the step number given to the constructor. It decides the content only once, in init.
     */
    private int position;

    public IntroStepLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntroStepLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public IntroStepLayout(Context context, int position) {
        super(context);
        init(context, position);
    }

    private void init(Context context, int position) {
        LayoutInflater.from(context).inflate(R.layout.layout_step_intro, this, true);
        this.position = position;

        // Binding must follow inflation, because the views are looked up among this layout's
        // children. Run before it, the required lookups would fail.
        ButterKnife.inject(this);

        // Only 1 and 2 have their own content. Every other value, such as 0, 3 or -1, falls
        // through to the third step's image and strings.
        if (position == 1) {
            image.setImageResource(R.drawable.pic_intro_step_1);
            title.setText(context.getString(R.string.intro_routes_title));
            description.setText(context.getString(R.string.intro_routes_detail));
        } else if (position == 2) {
            image.setImageResource(R.drawable.pic_intro_step_2);
            title.setText(context.getString(R.string.intro_routesSearch_title));
            description.setText(context.getString(R.string.intro_routesSearch_detail));
        } else {
            image.setImageResource(R.drawable.pic_intro_step_3);
            title.setText(context.getString(R.string.intro_favourites_title));
            description.setText(context.getString(R.string.intro_favourites_detail));
        }
    }

    /**
     * Returns the constructor's position, or 0 for a view built through an attribute-based
     * constructor.
     */
    public int getPosition() {
        return position;
    }
}
