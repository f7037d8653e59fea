package dialog;

/**
 * What the go-pro dialog's buttons share. They act on the dialog they are handed and the activity
 * they hold, so nothing more is kept here.
 */
public final class ProDialogState {
}
