package app.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import bratania.android.underdogs.NonNull;
import bratania.android.wls.AmateurClipboardService;

/**
 * {@link android.widget.TextView}s utilities.
 * 
 */
public final class TextViews {

    /**
     * Copy all text from the given {@link TextView}<code>'s</code> content into
     * clipboard.
     * <p>
     * If the TextView has selected some text, then only the selected text is
     * put into the clipboard.
     * </p>
     * 
     * @param tv
     *            the TextView.
     * 
     * @return <code>true</code> if the TextView has text, and the text is
     *         copied into clipboard.
     */
    @SuppressWarnings("deprecation")
    public static boolean copyText(@NonNull final TextView tv) {
	CharSequence sentences = tv.getText();
	// A selection made backwards has its start after its end.
	if (tv.hasSelection())
	    sentences = sentences.subSequence(Math.min(tv.getSelectionStart(), tv.getSelectionEnd()),
		    Math.max(tv.getSelectionStart(), tv.getSelectionEnd()));

	// Text that is empty or only whitespace counts as nothing to copy, and the clipboard is left
	// untouched.
	if (TextUtils.getTrimmedLength(sentences) == 0)
	    return false;

	new AmateurClipboardService.IntentBuilder(tv.getContext()).setText(sentences).start();

	return true;
    }

    /**
     * Cut the text from the given {@link EditText}. If selected text exists,
     * only selected text is cut. Similar to
     * {@link #copyText(TextView)}, the text (or the selected text) is put in
     * clipboard.
     * 
     * @param et
     *            the EditText.
     * @return <code>true</code> if the EditText has text, and the text is
     *         copied into clipboard.
     */
    public static boolean cutText(@NonNull final EditText et) {
	// Nothing is cut when there is nothing to copy.
	if (copyText(et)) {
	    if (et.hasSelection()) {
		final CharSequence text = et.getText();
		final int start = Math.min(et.getSelectionStart(), et.getSelectionEnd());
		// The end is capped at the text length so subSequence stays in range.
		final int end = Math.min(Math.max(et.getSelectionStart(), et.getSelectionEnd()), text.length());
		et.setText(TextUtils.concat(text.subSequence(0, start), text.subSequence(end, text.length())));
		et.setSelection(start);
	    } else {
		// With no selection copyText took the whole text, so the whole text is cleared.
		et.setText(null);
	    }
	    return true;
	}

	return false;
    }

    /**
     * Paste text from clipboard to {@link TextView}. Note that if the TextView
     * has selected text, the selected text is replaced by the pasted text.
     * 
     * @param tv
     *            the TextView.
     * 
     * @return <code>true</code> if the clipboard has text, and the pasted text
     *         is displayed in TextView.
     */
    @SuppressWarnings("deprecation")
    public static boolean pasteText(@NonNull final TextView tv) {
	CharSequence textToPaste = null;
	// Before API 11 only the deprecated android.text.ClipboardManager exists.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    final ClipboardManager clipboard = (ClipboardManager) tv.getContext().getSystemService(
		    Context.CLIPBOARD_SERVICE);
	    if (!clipboard.hasPrimaryClip())
		return false;

	    final ClipData clip = clipboard.getPrimaryClip();
	    final ClipDescription description = clip.getDescription();
	    // The mime types describe the whole clip, not one item each: when one of them is plain text
	    // or a URI list, the first item is coerced to text.
	    for (int i = 0; i < description.getMimeTypeCount(); i++) {
		final String mimeType = description.getMimeType(i);
		if (ClipDescription.MIMETYPE_TEXT_PLAIN.equals(mimeType) || ClipDescription.MIMETYPE_TEXT_URILIST.equals(mimeType)) {
		    textToPaste = clip.getItemAt(0).coerceToText(tv.getContext());
		    break;
		}
	    }
	} else {
	    final android.text.ClipboardManager clipboard = (android.text.ClipboardManager) tv.getContext()
		    .getSystemService(Context.CLIPBOARD_SERVICE);
	    if (!clipboard.hasText())
		return false;

	    textToPaste = clipboard.getText();
	}

	// Whitespace-only clipboard text is refused, matching copyText.
	if (textToPaste == null || TextUtils.getTrimmedLength(textToPaste) == 0)
	    return false;

	CharSequence origText = tv.getText();
	if (origText == null)
	    origText = "";
	int start = Math.min(tv.getSelectionStart(), tv.getSelectionEnd());
	// A negative start means no cursor, so the text is inserted at the beginning.
	if (start < 0)
	    start = 0;
	int end = Math.max(tv.getSelectionStart(), tv.getSelectionEnd());
	if (end < 0) // if there's no selection, end is the same with start
	    end = start;
	else
	    end = Math.min(end, origText.length());
	tv.setText(TextUtils.concat(origText.subSequence(0, start), textToPaste,
		origText.subSequence(end, origText.length())));

	// Only an EditText takes a selection. The caret lands after the pasted text: "hello" with 1..3
	// selected plus "XY" gives "hXYlo", caret at 3.
	if (tv instanceof EditText) {
	    ((EditText) tv).setSelection(start + textToPaste.length());
	}

	return true;
    }

    private TextViews() {
    }

}
