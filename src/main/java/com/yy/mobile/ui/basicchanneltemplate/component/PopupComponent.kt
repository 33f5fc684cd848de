/*
 * An open base for popups that adds nothing to DialogFragment.
 */
package com.yy.mobile.ui.basicchanneltemplate.component

import androidx.fragment.app.DialogFragment

open class PopupComponent : DialogFragment()
