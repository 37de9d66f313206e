package com.dralatec.appinfo;

import com.dralatec.widget.ProgressDialogHandle;

/**
 * The place screens' name for ProgressDialogHandle: work off the main thread, then the UI.
 */
public abstract class AsynDataHandle extends ProgressDialogHandle {
}
