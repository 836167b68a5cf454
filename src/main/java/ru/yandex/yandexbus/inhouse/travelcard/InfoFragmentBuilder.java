/*
 * Creates InfoFragment with fixed image and description resources, and restores those values, plus
 * an optional screen, from the arguments bundle.
 */
package ru.yandex.yandexbus.inhouse.travelcard;

import android.os.Bundle;

import ru.yandex.yandexbus.R;
import ru.yandex.yandexbus.inhouse.utils.Screen;

public final class InfoFragmentBuilder {
    private final Bundle arguments = new Bundle();

    private InfoFragmentBuilder() {
        // The only constructor fills in fixed resource ids, so every fragment from newInstance
        // shows the same image and text. No screen is put into the bundle.
        this.arguments.putInt("descriptionRes", R.string.refill_info_description_troyka);
        this.arguments.putInt("imageRes", R.drawable.pic_pay_tr);
    }

    public static InfoFragment newInstance() {
        InfoFragmentBuilder builder = new InfoFragmentBuilder();
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(builder.arguments);
        return fragment;
    }

    /**
     * imageRes is checked first, so a bundle missing both keys reports imageRes. The screen is
     * optional and is set only when present, and the method returns only after descriptionRes is
     * found.
     */
    public static final void injectArguments(InfoFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        } else if (args.containsKey("imageRes")) {
            fragment.imageRes = args.getInt("imageRes");
            if (args != null && args.containsKey("screen")) {
                fragment.screen = (Screen) args.getSerializable("screen");
            }
            if (args.containsKey("descriptionRes")) {
                fragment.descriptionRes = args.getInt("descriptionRes");
                return;
            }
            throw new IllegalStateException("required argument descriptionRes is not set");
        } else {
            throw new IllegalStateException("required argument imageRes is not set");
        }
    }
}
