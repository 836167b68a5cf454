/*
 * The screen for entering IMAP and SMTP servers by hand. Each server block is read into a
 * ServerSettings only when its host and port are usable, so an incomplete block becomes null.
 * Continue signs in only when both blocks parse. While the view exists, a listener registered with
 * the shared model refreshes the fields when the server sends server settings. Back returns
 * through the activity, and close finishes it.
 */
package com.yandex.passport.internal.ui.social.gimap;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.R;
import com.yandex.passport.internal.di.component.AppComponent;

/**
 * The IMAP and SMTP servers screen, for a mail server that the backend can't find by itself.
 */
public class GimapServerPrefsFragment extends BaseGimapFragment<GimapServerPrefsModel> {

    private ViewGroup imapGroup;
    private ViewGroup smtpGroup;
    private TextView errorText;

    static GimapServerPrefsFragment newInstance() {
        GimapServerPrefsFragment fragment = new GimapServerPrefsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected GimapServerPrefsModel createViewModel(AppComponent component) {
        return new GimapServerPrefsModel(getViewModel(), component.getAccountCache(), component.getAuthRepository());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.passport_fragment_gimap_server_prefs, container, false);
        imapGroup = view.findViewById(R.id.layout_imap);
        smtpGroup = view.findViewById(R.id.layout_smtp);
        errorText = view.findViewById(R.id.text_error_message);
        for (ViewGroup group : new ViewGroup[]{imapGroup, smtpGroup}) {
            // Each host field gets its own listener bound to its group, so focusing it scrolls
            // that whole block into view.
            group.findViewById(R.id.edit_host).setOnFocusChangeListener(FocusChangeListener.create(group));
        }
        view.findViewById(R.id.button_next).setOnClickListener(ContinueClickListener.create(this));
        view.findViewById(R.id.button_back).setOnClickListener(BackClickListener.create(this));
        view.findViewById(R.id.button_close).setOnClickListener(CloseClickListener.create(this));
        // The listener lives only as long as the view: onDestroyView clears it, so the shared
        // model, which outlives the view, drops the reference.
        getViewModel().settingsListener = new ReloadListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        getViewModel().settingsListener = null;
        super.onDestroyView();
    }

    @Override
    protected void handleState(@NonNull GimapState state) {
        showServer(imapGroup, state.imap);
        showServer(smtpGroup, state.smtp);
    }

    private static void showServer(ViewGroup group, @Nullable ServerSettingsException.ServerSettings server) {
        // A null server leaves the block's fields as they are rather than clearing them.
        if (server != null) {
            ((EditText) group.findViewById(R.id.edit_host)).setText(server.host);
            ((EditText) group.findViewById(R.id.edit_port)).setText(String.valueOf(server.port));
            ((CheckBox) group.findViewById(R.id.check_ssl)).setChecked(server.ssl);
        }
    }

    @Nullable
    private static ServerSettingsException.ServerSettings readServer(ViewGroup group) {
        String host = ((EditText) group.findViewById(R.id.edit_host)).getText().toString().trim();
        String port = ((EditText) group.findViewById(R.id.edit_port)).getText().toString().trim();
        // A block is usable only with a non-empty host and a non-empty, all-digit port.
        // isDigitsOnly("") is true, so the empty check is needed. For example, "993" gives port
        // 993, while "99a" or "" gives null.
        if (TextUtils.isEmpty(host) || !TextUtils.isDigitsOnly(port) || port.isEmpty()) {
            return null;
        }
        return new ServerSettingsException.ServerSettings(host, Integer.parseInt(port),
                ((CheckBox) group.findViewById(R.id.check_ssl)).isChecked());
    }

    @NonNull
    @Override
    protected GimapState transformState(@NonNull GimapState state) {
        // Both servers are overwritten on every read, so a block that has become incomplete turns
        // back into null.
        state.imap = readServer(imapGroup);
        state.smtp = readServer(smtpGroup);
        return state;
    }

    @Override
    protected void handleArguments(@NonNull Bundle args) {
    }

    @Override
    protected void handleError(@NonNull GimapError error) {
        errorText.setText(error.messageRes);
        errorText.setVisibility(View.VISIBLE);
    }

    void close() {
        requireActivity().finish();
    }

    static void onBackClick(GimapServerPrefsFragment fragment) {
        fragment.requireActivity().onBackPressed();
    }

    static void onContinueClick(GimapServerPrefsFragment fragment) {
        // Both blocks must parse. Otherwise the IMAP incomplete-params message is shown, even when
        // only SMTP is incomplete; both errors share the same text.
        if (fragment.getCurrentState().hasServerSettings()) {
            // Any earlier error is hidden before the new sign-in starts.
            fragment.errorText.setVisibility(View.GONE);
            fragment.viewModel.login();
        } else {
            fragment.handleError(GimapError.IMAP_INCOMPLETE_PARAMS);
        }
    }

    /** Keeps the whole server block (host, port, SSL) in view while one of its fields is edited. */
    static void onFocusChanged(ViewGroup group) {
        group.requestRectangleOnScreen(new Rect(0, 0, group.getWidth(), group.getHeight()));
    }

    static void onReload(GimapServerPrefsFragment fragment) {
        // The fields are refreshed from the shared state, where onServerSettings has already
        // written the new servers.
        fragment.handleState(fragment.getViewModel().getState());
    }
}
