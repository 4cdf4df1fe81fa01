/*
 * Empty Serializable base type for payloads that dialogs receive in arguments and post on RxBus.
 */
package com.zalvara.edun.service.dialog;

import java.io.Serializable;

public class BaseDialogRxBus implements Serializable {
}
