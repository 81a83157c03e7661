/*
 * Empty model that joins BaseModelKt to IActiveListContract.Model and adds no requests.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.ui.contract.IActiveListContract

class ActiveListModel:BaseModelKt(),IActiveListContract.Model {
}
