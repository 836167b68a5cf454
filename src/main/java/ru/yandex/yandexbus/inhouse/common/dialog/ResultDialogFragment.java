/*
 * Dialog fragment that gets a RequestDispatcher injected when attached and reads its requestCode
 * argument when created.
 */
package ru.yandex.yandexbus.inhouse.common.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.hannesdorfmann.fragmentargs.FragmentArgs;

import ru.yandex.yandexbus.inhouse.di.Dagger;
import ru.yandex.yandexbus.inhouse.service.system.RequestDispatcher;

public class ResultDialogFragment extends DialogFragment {

    /**
     * Boxed and null until the arguments are read in onCreate.
     */
    public Integer requestCode;

    public RequestDispatcher requestDispatcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Injector is looked up through the host activity during attach, which is before
        // onCreate reads the arguments.
        Injector injector = Dagger.getInjector(getActivity(), Injector.class);
        injector.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the argument fields from getArguments(); an absent bundle or key fails at this
        // point.
        FragmentArgs.inject(this);
    }

    public interface Injector {
        void inject(ResultDialogFragment dialogFragment);
    }
}
