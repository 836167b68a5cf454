/*
 * A dialog fragment that fills two fields. Its request dispatcher is injected in onAttach through
 * an Injector looked up from the host activity, so it is set before onCreate runs. requestCode is
 * filled from the fragment's arguments once super.onCreate returns.
 */
package ru.yandex.yandexbus.inhouse.guidance;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import ru.yandex.yandexbus.inhouse.di.Dagger;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public class ResultDialogFragment extends DialogFragment {
    /**
     * May be null, so any code that reads it must handle a missing request code.
     */
    @Nullable
    Integer requestCode;
    RequestDispatcher requestDispatcher;

    /**
     * Fetched from the host activity in onAttach, and given this fragment through inject.
     */
    public interface Injector {
        void inject(ResultDialogFragment resultDialogFragment);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Dagger.getInjector(getActivity(), Injector.class).inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgs.inject(this);
    }
}
