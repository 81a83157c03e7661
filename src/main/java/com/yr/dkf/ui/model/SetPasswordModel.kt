/*
 * Adds no members; it only joins BaseModelKt with ISetPasswordContract.Model.
 */
package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.ui.contract.ISetPasswordContract

class SetPasswordModel : BaseModelKt() ,ISetPasswordContract.Model {
}
