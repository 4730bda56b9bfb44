/*
 * Runs a two-pane translator screen: the user types in a source or target field, a translate
 * button sends that text to GoogleTranslator on a background AsyncTask, and the result is written
 * into the other field while a progress dialog is shown. Each toolbar offers copy, cut, paste,
 * clear, read-aloud through the platform TextToSpeech engine, and a language picker whose choice
 * is saved in AppSettings. All Fad7 dialogs report back through one Messenger, dispatched by task
 * id. A shared AtomicBoolean keeps the two text watchers from clearing each other when the code
 * itself sets text. At most one translation and one speech task run at a time.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import app.BuildConfig;
import app.R;
import app.activities.BaseAdsActivity;
import app.utils.AppSettings;
import app.utils.GoogleTranslator;
import app.utils.Language;
import app.utils.Settings;
import app.utils.TextViews;

import bratania.android.fad7.Fad7;
import bratania.android.fad7.Fad7Handler;
import bratania.android.fad7.MessengerProvider;
import bratania.android.fad7.utils.Views;
import bratania.android.res.Ru;
import bratania.android.simpleprovider.utils.Strings;
import bratania.android.underdogs.NonNull;
import bratania.android.underdogs.Nullable;
import bratania.android.wls.ToastsService;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TranslatorFragment extends AdsFragment implements MessengerProvider<Fad7> {

    /**
     * Constants for task id of {@link Fad7}.
     */
    private static final int TASK_ID_TRANSLATOR = 0;
    private static final int TASK_ID_INSTALL_GOOGLE_TTS = 1;
    private static final int TASK_ID_SPEAKER = 2;
    private static final int TASK_ID_CHANGE_SOURCE_LANGUAGE = 3;
    private static final int TASK_ID_CHANGE_TARGET_LANGUAGE = 4;

    /**
     * Constants.
     */
    private static final String CLASSNAME = TranslatorFragment.class.getName();
    /**
     * Every fifth translation, as counted by the persisted counter, is followed by an interstitial
     * ad.
     */
    private static final int INTERSTITIAL_AD_PRE_ACTION_COUNT = 5;

    /**
     * Package of the text-to-speech engine that Speaker requires; checkTtsApp looks it up, and the
     * install dialog opens its listing page.
     */
    private static final String PACKAGE_NAME_GOOGLE_TTS = "com.google.android.tts";

    /**
     * The Translate buttons.
     */
    private Button buttonTranslateToTarget;
    private Button buttonTranslateToSource;

    /**
     * Some {@link Toolbar}s for source and target.
     */
    private Toolbar toolbarSource;
    private Toolbar toolbarTarget;

    /**
     * Two {@link EditText}s for source and target.
     */
    private EditText editSource;
    private EditText editTarget;

    /**
     * Two {@link TextInputLayout}s for source and target.
     */
    private TextInputLayout textInputLayoutSource;
    private TextInputLayout textInputLayoutTarget;

    /**
     * Set while this code writes into an edit field, so that field's watcher does not clear the
     * other field. Without it, writing a translation into the target would wipe the source text
     * just translated.
     */
    private final AtomicBoolean updatingEditSourceOrTarget = new AtomicBoolean(false);

    /**
     * Non-null only while a translation runs; a second translate click returns early while it is
     * set, and it is reset to null on completion or cancellation.
     */
    private AsyncTask<Void, Void, String> translatorTask;

    /**
     * Non-null while a Speaker runs; speak() ignores new requests until cancelSpeaker() clears it.
     */
    private Speaker speaker;

    /**
     * Display names built lazily in the same order as Language.LANGUAGES, so a checked index from
     * the picker maps straight back to a language code.
     */
    private String[] languages;

    /**
     * A {@link Messenger} for all {@link Fad7} tasks.
     */
    private final Messenger fad7Messenger = new Messenger(new Fad7Handler() {
        // Receives every message from the dialogs created here, which pass this fragment as their
        // MessengerProvider; the task id tells which dialog sent it.
        @Override
        public void handleMessage(Fad7 fad7, int taskId, Message msg) {
            super.handleMessage(fad7, taskId, msg);
            switch (taskId) {
                case TASK_ID_TRANSLATOR:
                    switch (msg.what) {
                        case -1:
                            // Message -1 from the translating dialog cancels the task with
                            // interruption, which leads to onCancelled below dismissing the dialog
                            // and clearing the field.
                            if (translatorTask != null)
                                translatorTask.cancel(true);
                            break;
                    }
                    break;
                case TASK_ID_INSTALL_GOOGLE_TTS:
                    switch (msg.what) {
                        case -3:
                            try {
                                // On code -3 a view intent is opened for the engine's listing
                                // page; if no app can handle it, a short error toast is shown
                                // instead of crashing.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="
                                                + PACKAGE_NAME_GOOGLE_TTS)));
                            } catch (ActivityNotFoundException e) {
                                Log.e(BuildConfig.TAG, e.getMessage(), e);
                                ToastsService.toastShort(getContext(), R.string.text__unknown_error_try_again);
                            }
                            break;
                    }
                    // Runs for every message of this task, whatever its code, so the pending
                    // speech request is dropped once the install dialog is answered or dismissed.
                    cancelSpeaker();
                    break;
                case TASK_ID_SPEAKER:
                    switch (msg.what) {
                        case -1:
                            cancelSpeaker();
                            break;
                    }
                    break;
                case TASK_ID_CHANGE_SOURCE_LANGUAGE:
                    switch (msg.what) {
                        case -3:
                            // The dialog keeps the chosen index in its arguments; -1 means nothing
                            // was chosen and the setting is left alone.
                            final int checkedItemIndex = fad7.getArguments()
                                    .getInt(Fad7.EXTRA_SINGLE_CHOICE_ITEMS_CHECKED_ITEM, -1);
                            if (checkedItemIndex >= 0) {
                                AppSettings.setSourceLanguageCode(getContext(), Language.LANGUAGES[checkedItemIndex].code);
                                updateToolbarSource();
                                updateTextInputLayoutSource();
                                // Clears the source under the guard so the source watcher leaves
                                // the target alone; the target text must survive for the
                                // retranslation below. If the guard is already held, the source is
                                // not cleared.
                                if (updatingEditSourceOrTarget.compareAndSet(false, true)) {
                                    try {
                                        editSource.setText(null);
                                    } finally {
                                        updatingEditSourceOrTarget.set(false);
                                    }
                                }
                                // When the target still has text, it is translated back into the
                                // newly chosen source language by simulating the button click,
                                // which goes through the usual one-task check and dialog.
                                if (TextUtils.getTrimmedLength(editTarget.getText()) > 0)
                                    buttonTranslateToSource.performClick();
                            }
                            break;
                    }
                    break;
                case TASK_ID_CHANGE_TARGET_LANGUAGE:
                    switch (msg.what) {
                        case -3:
                            final int checkedItemIndex = fad7.getArguments()
                                    .getInt(Fad7.EXTRA_SINGLE_CHOICE_ITEMS_CHECKED_ITEM, -1);
                            // Mirrors the source case: saves the code, refreshes the toolbar title
                            // and hint, clears the target under the guard, then retranslates the
                            // source if it has text.
                            if (checkedItemIndex >= 0) {
                                AppSettings.setTargetLanguageCode(getContext(), Language.LANGUAGES[checkedItemIndex].code);
                                updateToolbarTarget();
                                updateTextInputLayoutTarget();
                                if (updatingEditSourceOrTarget.compareAndSet(false, true)) {
                                    try {
                                        editTarget.setText(null);
                                    } finally {
                                        updatingEditSourceOrTarget.set(false);
                                    }
                                }
                                if (TextUtils.getTrimmedLength(editSource.getText()) > 0)
                                    buttonTranslateToTarget.performClick();
                            }
                            break;
                    }
                    break;
            }
        }
    });

    /**
     * Handles the source toolbar menu; returning false for unknown ids lets other handlers see the
     * item.
     */
    private final Toolbar.OnMenuItemClickListener toolbarSourceOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            boolean result = true;
            switch (item.getItemId()) {
                case R.id.action__copy:
                    TextViews.copyText(editSource);
                    break;
                case R.id.action__cut:
                    TextViews.cutText(editSource);
                    break;
                case R.id.action__paste:
                    TextViews.pasteText(editSource);
                    break;
                case R.id.action__clear:
                    // Clearing through setText fires the source watcher, which also clears the
                    // target and disables the translate and speak actions.
                    editSource.setText(null);
                    editSource.requestFocus();
                    break;
                case R.id.action__speak:
                    // Speaks the source text in the saved source language; ignored if a Speaker is
                    // already running.
                    speak(Strings.toString(editSource.getText(), true), AppSettings.getSourceLanguageCode(getContext()));
                    break;
                case R.id.action__language_code:
                    showLanguageSelectionDialog(TASK_ID_CHANGE_SOURCE_LANGUAGE);
                    break;
                default:
                    result = false;
            }
            return result;
        }
    };

    /**
     * Same actions as the source toolbar, applied to the target field and the target language
     * setting.
     */
    private final Toolbar.OnMenuItemClickListener toolbarTargetOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            boolean result = true;
            switch (item.getItemId()) {
                case R.id.action__copy:
                    TextViews.copyText(editTarget);
                    break;
                case R.id.action__cut:
                    TextViews.cutText(editTarget);
                    break;
                case R.id.action__paste:
                    TextViews.pasteText(editTarget);
                    break;
                case R.id.action__clear:
                    editTarget.setText(null);
                    editTarget.requestFocus();
                    break;
                case R.id.action__speak:
                    speak(Strings.toString(editTarget.getText(), true), AppSettings.getTargetLanguageCode(getContext()));
                    break;
                case R.id.action__language_code:
                    showLanguageSelectionDialog(TASK_ID_CHANGE_TARGET_LANGUAGE);
                    break;
                default:
                    result = false;
            }
            return result;
        }
    };

    /**
     * Shared by both translate buttons; the button id decides the direction, and the text is read
     * from the opposite field before the task starts.
     */
    private final View.OnClickListener cmdViewsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.cmd__translate_to_source:
                case R.id.cmd__translate_to_target:
                    // Only one translation at a time; a click during a running task is dropped.
                    if (translatorTask != null)
                        return;
                    // The counter is incremented on each accepted click, before the outcome is
                    // known, so failed or cancelled translations count too.
                    final int preActionCount = Settings.Ads.incrementInterstitialAdPreActionCount(getContext());
                    final boolean isFromSourceToTarget = v.getId() == R.id.cmd__translate_to_target;
                    // The text is captured now on the UI thread so the background work never reads
                    // the view.
                    final String sourceText = Strings.toString((isFromSourceToTarget ? editSource : editTarget).getText(), true);

                    // The button is disabled while the keyboard is hidden and the dialog shown,
                    // and re-enabled in the finally block even if showing fails.
                    v.setEnabled(false);
                    final Fad7 dialog;
                    try {
                        for (final View ed : new View[]{editSource, editTarget})
                            Views.hideSoftInput(getContext(), ed);
                        // The dialog cannot be dismissed by touch or back; its cancel button sends
                        // message -1 to the handler above, which cancels the task.
                        dialog = new Fad7(TASK_ID_TRANSLATOR, new MessengerProvider[]{TranslatorFragment.this})
                                .setMessage(R.string.text__translating)
                                .setCancellable(false)
                                .setNegativeButton(android.R.string.cancel)
                                .show(getFragmentManager());
                    } finally {
                        v.setEnabled(true);
                    }

                    translatorTask = new AsyncTask<Void, Void, String>() {
                        private GoogleTranslator translator;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            // The translator is created on the UI thread in onPreExecute, so
                            // onCancelled can call cancel on it.
                            translator = new GoogleTranslator(getContext());
                        }

                        @Override
                        protected String doInBackground(Void... params) {
                            // Any failure, including a thrown Error, is logged and turned into a
                            // null result, which onPostExecute reports as a toast.
                            try {
                                return translator.translate(sourceText, isFromSourceToTarget);
                            } catch (Throwable e) {
                                Log.e(BuildConfig.TAG, e.getMessage(), e);
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(String s) {
                            super.onPostExecute(s);
                            try {
                                // A null or empty result means failure; nothing is written and the
                                // user is told to try again.
                                if (TextUtils.isEmpty(s)) {
                                    ToastsService.toastShort(getContext(), R.string.text__unknown_error_try_again);
                                } else {
                                    boolean set = false;
                                    // The translation is written only if the guard is free;
                                    // holding it keeps the destination's watcher from clearing the
                                    // field that was just translated.
                                    if (!updatingEditSourceOrTarget.get()) {
                                        try {
                                            updatingEditSourceOrTarget.set(true);
                                            set = true;
                                            (isFromSourceToTarget ? editTarget : editSource).setText(s);
                                        } finally {
                                            if (set)
                                                updatingEditSourceOrTarget.set(false);
                                        }
                                    }
                                }
                            } finally {
                                // Runs whether or not writing the result threw, so the dialog
                                // never stays up and a new translation can start.
                                dialog.dismiss();
                                translatorTask = null;
                            }
                            // Example: a count of 10 gives 10 % 5 == 0 and shows the ad, while 7
                            // does not; a count of 0 never does. The activity check skips the ad
                            // when the host is not a BaseAdsActivity.
                            if (preActionCount > 0
                                    && preActionCount % INTERSTITIAL_AD_PRE_ACTION_COUNT == 0
                                    && getActivity() instanceof BaseAdsActivity)
                                ((BaseAdsActivity) getActivity()).showInterstitialAd(null);
                        }

                        @Override
                        protected void onCancelled() {
                            super.onCancelled();
                            try {
                                // Runs on the UI thread after cancel(true); errors from stopping
                                // the translator are only logged so the dialog is still dismissed
                                // and the field reset.
                                translator.cancel();
                            } catch (Throwable e) {
                                Log.e(BuildConfig.TAG, e.getMessage(), e);
                            } finally {
                                dialog.dismiss();
                                translatorTask = null;
                            }
                        }
                    };
                    // Runs on the thread pool, so it does not wait behind a Speaker, which is also
                    // started there.
                    translatorTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    break;
            }
        }
    };

    /**
     * Keeps the translate-to-target button and the source speak action enabled only while the
     * source holds non-blank text, and clears the stale target when the user edits the source.
     */
    private final TextWatcher editSourceTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text that is blank after the helper's trimming counts as empty, so whitespace alone
            // cannot be translated or spoken.
            final boolean empty = TextUtils.isEmpty(Strings.toString(s, true));
            buttonTranslateToTarget.setEnabled(!empty);
            toolbarSource.getMenu().findItem(R.id.action__speak).setEnabled(!empty);
            // When the change came from this code, for example a translation being written, the
            // target is left untouched.
            if (!updatingEditSourceOrTarget.get()) {
                boolean set = false;
                try {
                    updatingEditSourceOrTarget.set(true);
                    set = true;
                    // The target is cleared only when it has text, so an empty target does not
                    // fire its watcher needlessly.
                    if (!TextUtils.isEmpty(editTarget.getText()))
                        editTarget.setText(null);
                } finally {
                    if (set)
                        updatingEditSourceOrTarget.set(false);
                }
            }
        }
    };

    /**
     * Mirror of the source watcher: it gates the translate-to-source button and the target speak
     * action, and clears the source when the user edits the target.
     */
    private final TextWatcher editTargetTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            final boolean empty = TextUtils.isEmpty(Strings.toString(s, true));
            buttonTranslateToSource.setEnabled(!empty);
            toolbarTarget.getMenu().findItem(R.id.action__speak).setEnabled(!empty);
            if (!updatingEditSourceOrTarget.get()) {
                boolean set = false;
                try {
                    updatingEditSourceOrTarget.set(true);
                    set = true;
                    if (!TextUtils.isEmpty(editSource.getText()))
                        editSource.setText(null);
                } finally {
                    if (set)
                        updatingEditSourceOrTarget.set(false);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The options menu flag is set before the superclass call, so the fragment contributes its
        // menu from the start.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment__translator, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        switch (item.getItemId()) {
            case R.id.action__google_translate_disclaimer:
                // Shows the disclaimer as an information dialog; with no task id or provider, its
                // buttons send nothing to the handler above.
                new Fad7()
                        .setTitle(R.string.disclaimer)
                        .setMessage(Ru.fromHtml(getContext(), R.string.html__google_translate_disclaimer))
                        .setPositiveButton(android.R.string.ok)
                        .show(getFragmentManager());
                break;

            default:
                // Unknown items go to the superclass, which decides the result.
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment__translator, container, false);

        // Only looks up views here; listeners are attached in onViewCreated, once all fields are
        // set.
        textInputLayoutSource = Views.findById(fragmentView, R.id.text_input_layout__source);
        editSource = Views.findById(fragmentView, R.id.edit__source);
        textInputLayoutTarget = Views.findById(fragmentView, R.id.text_input_layout__target);
        editTarget = Views.findById(fragmentView, R.id.edit__target);
        buttonTranslateToTarget = Views.findById(fragmentView, R.id.cmd__translate_to_target);
        buttonTranslateToSource = Views.findById(fragmentView, R.id.cmd__translate_to_source);
        toolbarSource = Views.findById(fragmentView, R.id.toolbar__source);
        toolbarTarget = Views.findById(fragmentView, R.id.toolbar__target);

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both buttons share one listener, which tells them apart by view id.
        for (final View v : new View[]{buttonTranslateToTarget, buttonTranslateToSource})
            v.setOnClickListener(cmdViewsOnClickListener);

        // The hint is set before the watcher is added; updating a hint does not change the text in
        // any case.
        updateTextInputLayoutSource();
        editSource.addTextChangedListener(editSourceTextWatcher);
        updateTextInputLayoutTarget();
        editTarget.addTextChangedListener(editTargetTextWatcher);

        toolbarSource.setOnMenuItemClickListener(toolbarSourceOnMenuItemClickListener);
        toolbarTarget.setOnMenuItemClickListener(toolbarTargetOnMenuItemClickListener);

        // The common menu must be inflated before updateToolbarSource and updateToolbarTarget,
        // which look up the language item in it, and before any watcher call, which looks up the
        // speak item.
        for (final Toolbar t : new Toolbar[]{toolbarSource, toolbarTarget})
            t.inflateMenu(R.menu.fragment__translator__toolbar__common);
        updateToolbarSource();
        updateToolbarTarget();
    }

    /**
     * Returns the same Messenger for every dialog, so the handler must tell dialogs apart by task
     * id.
     */
    @Override
    public Messenger getMessenger(Fad7 dialogFragment) {
        return fad7Messenger;
    }

    /**
     * Starts a Speaker on the thread pool unless one is already running, in which case the request
     * is dropped.
     */
    private void speak(@Nullable final CharSequence text, @NonNull final String languageCode) {
        if (speaker == null) {
            speaker = new Speaker(text, languageCode);
            speaker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The field is cleared before cancelling, so the callbacks of the cancelled task, which call
     * this again, find null and stop. Being called from a task that has already finished only
     * frees the slot, since cancelling a finished AsyncTask has no effect.
     */
    private void cancelSpeaker() {
        final Speaker speaker = this.speaker;
        this.speaker = null;
        if (speaker != null)
            speaker.cancel(true);
    }

    /**
     * The task id picks which saved language is preselected and which handler case receives the
     * choice.
     */
    private void showLanguageSelectionDialog(final int taskId) {
        // Names are resolved from resources once and cached for later dialogs.
        if (languages == null) {
            languages = new String[Language.LANGUAGES.length];
            for (int i = 0; i < languages.length; i++)
                languages[i] = getString(Language.LANGUAGES[i].resName);
        }

        String languageCode = null;
        switch (taskId) {
            case TASK_ID_CHANGE_SOURCE_LANGUAGE:
                languageCode = AppSettings.getSourceLanguageCode(getContext());
                break;
            case TASK_ID_CHANGE_TARGET_LANGUAGE:
                languageCode = AppSettings.getTargetLanguageCode(getContext());
                break;
        }
        // Stays -1 when the saved code matches no entry, case-insensitively, and then no item is
        // preselected.
        int checkedItem = -1;
        for (int i = 0; i < Language.LANGUAGES.length; i++)
            if (Language.LANGUAGES[i].code.equalsIgnoreCase(languageCode)) {
                checkedItem = i;
                break;
            }

        // The chosen index comes back in the dialog's arguments, which the handler reads on code
        // -3.
        new Fad7(taskId, new MessengerProvider[]{this})
                .setSingleChoiceItems(languages, checkedItem, Message.obtain(null, -20))
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.cancel)
                .show(getFragmentManager());
    }

    /**
     * The menu item title shows the raw saved code rather than the language name.
     */
    private void updateToolbarSource() {
        toolbarSource.getMenu().findItem(R.id.action__language_code)
                .setTitle(AppSettings.getSourceLanguageCode(getContext()));
    }

    /**
     * Sets the hint to the display name of the saved source language; if the code matches no
     * entry, the old hint stays.
     */
    private void updateTextInputLayoutSource() {
        String languageCode = AppSettings.getSourceLanguageCode(getContext());
        for (final Language l : Language.LANGUAGES)
            if (l.code.equalsIgnoreCase(languageCode)) {
                textInputLayoutSource.setHint(getString(l.resName));
                return;
            }
    }

    private void updateToolbarTarget() {
        toolbarTarget.getMenu().findItem(R.id.action__language_code)
                .setTitle(AppSettings.getTargetLanguageCode(getContext()));
    }

    /**
     * Same lookup for the target language; an unknown code leaves the hint unchanged.
     */
    private void updateTextInputLayoutTarget() {
        String languageCode = AppSettings.getTargetLanguageCode(getContext());
        for (final Language l : Language.LANGUAGES)
            if (l.code.equalsIgnoreCase(languageCode)) {
                textInputLayoutTarget.setHint(getString(l.resName));
                return;
            }
    }

    /**
     * Speaks a text with Google's text-to-speech engine.
     */
    private final class Speaker extends AsyncTask<Void, Void, Void> {
        /**
         * new Handler() binds to the looper of the constructing thread; speak() runs on the UI
         * thread from menu clicks, so posts from the background reach the UI thread.
         */
        private final Handler uiHandler = new Handler();
        @Nullable
        private final String text;
        @NonNull
        private final String languageCode;
        @Nullable
        private Fad7 dialog;

        public Speaker(@Nullable CharSequence text, @NonNull String languageCode) {
            // The text is converted here with trimming, so doInBackground sees a String, possibly
            // empty or null, and never the live Editable.
            this.text = Strings.toString(text, true);
            this.languageCode = languageCode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be dismissed by touch; its cancel button sends -1 with
            // TASK_ID_SPEAKER, which cancels this task.
            dialog = new Fad7(TASK_ID_SPEAKER, new MessengerProvider[]{TranslatorFragment.this})
                    .setMessage(R.string.text__loading)
                    .setNegativeButton(android.R.string.cancel)
                    .setCancellable(false)
                    .show(getFragmentManager());
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Returns at once for empty text or a missing or disabled engine; onPostExecute then
            // dismisses the dialog and frees the slot.
            if (TextUtils.isEmpty(text) || !checkTtsApp())
                return null;

            // Flags written by engine callbacks and polled by this thread, so atomics keep the
            // values visible across threads.
            final AtomicBoolean initialized = new AtomicBoolean(false);
            final AtomicBoolean success = new AtomicBoolean(false);
            final AtomicBoolean spoken = new AtomicBoolean(false);
            // The engine starts up asynchronously and reports through onInit, so the loop below
            // waits for that callback.
            final TextToSpeech tts = new TextToSpeech(getContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    Log.i(BuildConfig.TAG, CLASSNAME + " >> TTS#onInit() >> status = " + status);
                    initialized.set(true);
                    success.set(status == TextToSpeech.SUCCESS);
                }
            });
            try {
                try {
                    // Polls every 50 ms until init is reported or the task is cancelled;
                    // cancel(true) interrupts the sleep, which ends the task.
                    while (!initialized.get() && !isCancelled())
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            Log.e(BuildConfig.TAG, e.getMessage(), e);
                            return null;
                        }
                    // A failed init status or cancellation skips speaking; the finally block still
                    // shuts the engine down.
                    if (isCancelled() || !success.get())
                        return null;

                    try {
                        // Told when the utterance is done, fails or is stopped.
                        //noinspection deprecation
                        tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                            @Override
                            public void onUtteranceCompleted(String utteranceId) {
                                spoken.set(true);
                            }
                        });
                        // The code is used as given to build the Locale; the result of setLanguage
                        // is not checked.
                        tts.setLanguage(new Locale(languageCode));
                        String tempText = text;
                        // Newer platforms report the engine's input limit; for example, a
                        // 5000-character text with a limit of 4000 is cut to its first 4000
                        // characters. Older platforms use a fixed cap of 1000.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            final int speechInputMaxLength = TextToSpeech.getMaxSpeechInputLength();
                            Log.d(BuildConfig.TAG, CLASSNAME + String.format(" >> TTS max-input: %,d", speechInputMaxLength));
                            if (tempText.length() > speechInputMaxLength)
                                tempText = tempText.substring(0, speechInputMaxLength);
                        } else {
                            if (tempText.length() > 1000)
                                tempText = tempText.substring(0, 1000);
                        }
                        // QUEUE_FLUSH drops anything already queued. The timestamp serves as the
                        // utterance id, without which the engine reports no completion.
                        int speakResult = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                                ? tts.speak(tempText, TextToSpeech.QUEUE_FLUSH, null, Long.toString(System.currentTimeMillis()))
                                : //noinspection deprecation
                                tts.speak(tempText, TextToSpeech.QUEUE_FLUSH, new HashMap<>(Collections.singletonMap(
                                        TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, Long.toString(System.currentTimeMillis()))));
                        Log.i(BuildConfig.TAG, CLASSNAME + " >> TTS#speak() = " + speakResult);
                        // The engine speaks asynchronously, so it is shut down only once the text has
                        // been spoken, or when the task is cancelled.
                        while (speakResult == TextToSpeech.SUCCESS && !spoken.get() && !isCancelled())
                            Thread.sleep(50);
                    } catch (Throwable e) {
                        Log.e(BuildConfig.TAG, e.getMessage(), e);
                    }
                    return null;
                } finally {
                    // Runs on every path after the engine is created, including early returns and
                    // cancellation, so the engine is always released.
                    tts.shutdown();
                }
            } catch (Throwable e) {
                // Catches anything thrown while waiting or from shutdown itself, so the task ends
                // normally and onPostExecute still runs unless it was cancelled.
                Log.e(BuildConfig.TAG, e.getMessage(), e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog may be null if showing it failed in onPreExecute.
            if (dialog != null)
                dialog.dismiss();
            // Frees the slot so a later speak request can start a new task.
            cancelSpeaker();
        }

        @Override
        protected void onCancelled() {
            // Called after cancel(true) from the dialog's cancel button or the install dialog;
            // dismisses the loading dialog and clears the field if it still refers to this task.
            super.onCancelled();
            if (dialog != null)
                dialog.dismiss();
            cancelSpeaker();
        }

        /**
         * Runs on the background thread; a missing package makes getApplicationInfo throw, and a
         * disabled one is turned into an exception so both cases take the same path.
         */
        private boolean checkTtsApp() {
            try {
                final ApplicationInfo applicationInfo = getContext().getPackageManager()
                        .getApplicationInfo(PACKAGE_NAME_GOOGLE_TTS, 0);
                if (!applicationInfo.enabled)
                    throw new RuntimeException(PACKAGE_NAME_GOOGLE_TTS + " is disabled");
                return true;
            } catch (Throwable e) {
                Log.e(BuildConfig.TAG, e.getMessage(), e);
                // Fragment dialogs must be shown on the UI thread, so the install prompt is posted
                // through the handler made there. Its dismiss message comes back with
                // TASK_ID_INSTALL_GOOGLE_TTS and ends the speaker.
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        new Fad7(TASK_ID_INSTALL_GOOGLE_TTS, new MessengerProvider[]{TranslatorFragment.this})
                                .setMessage(R.string.text__google_tts_not_installed)
                                .setNegativeButton(android.R.string.cancel)
                                .setPositiveButton(R.string.install)
                                .setOnDismissListener(Message.obtain(null, -13))
                                .show(getFragmentManager());
                    }
                });
                // False makes doInBackground return at once; the loading dialog is dismissed when
                // the task completes.
                return false;
            }
        }
    }
}
