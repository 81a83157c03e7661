package com.yr.dkf.ui.model

import com.module.module_lib_kotlin.mvp.BaseModelKt
import com.yr.dkf.ui.contract.IBindTelContract

/**
 * Adds no members, so the contract is met by BaseModelKt or interface defaults.
 */
class BindTelModel:BaseModelKt(),IBindTelContract.Model {
}
