/*
 * Receives a dialog's positive and negative button clicks, along with the dialog that was clicked.
 */
package dialog

import android.app.AlertDialog

interface AlertCallback {
    fun onPositiveClick(dialogInstance: AlertDialog)
    fun onNegativeClick(dialogInstance: AlertDialog)
}
