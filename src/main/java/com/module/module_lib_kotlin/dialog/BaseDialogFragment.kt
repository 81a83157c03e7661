/*
 * Base dialog fragment whose show sets DialogFragment's private dismissed and shown flags by
 * reflection. It then adds itself with a commit that tolerates state loss, so showing after the
 * host's state is saved does not throw.
 */
package com.module.module_lib_kotlin.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.module.module_lib_kotlin.utils.LogUtil
import java.lang.reflect.Field

open class BaseDialogFragment : DialogFragment(){

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The field names are looked up by reflection at runtime; if either is absent, the
            // catch below runs.
            var mDismissed : Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            mDismissed.setAccessible(true)
            mDismissed.set(this, false)
            var mShownByMe : Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.setAccessible(true)
            mShownByMe.set(this, true)
            val ft = manager.beginTransaction()
            ft.add(this, tag).commitAllowingStateLoss()
        } catch (throwable: Throwable) {
            // On any failure the error is logged and the fragment is dismissed.
            LogUtil.e(throwable.toString())
            dismiss()
        }

    }

}
