/*
 * Shows a centered popup with a vehicle's icon and a "name(days天)" label, built from a serialized
 * info object that newInstance passes as an argument. The fragment reads that argument in
 * onCreate, sets up a dimmed 290dp-wide window in onCreateDialog, inflates the layout, and fills
 * the views in onViewCreated. Tapping the container, the close icon or the convert button
 * dismisses it. DialogState.isShow is true while the view exists.
 */
package com.yy.mobile.ui.unionvehicle

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.pluginunionlive.R
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent
import com.yy.mobile.util.ResolutionUtils
import com.yy.mobile.util.StringUtils
import com.yymobile.core.unionvehicle.UnionVehicleViewModel

class VehicleConvertDialog: PopupComponent() {

    private var rootView: View? = null
    private var info: UnionVehicleViewModel.VehicleDebrisInfo? = null
    private var carId = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setWindowAnimations(R.style.DialogAnimation)
        // Width is 290dp converted to pixels with the app context; height wraps the content.
        dialog.window!!.setLayout(ResolutionUtils.convertDpToPixel(290f, BasicConfig.getInstance().appContext).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        val lp = dialog.window!!.attributes
        lp.dimAmount = 0.6f

        // The attributes object is assigned back so the window applies the new dimAmount.
        dialog.window!!.attributes = lp
        // Without FLAG_DIM_BEHIND the 0.6 dim amount has no visible effect.
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // Requires the "object" argument stored by newInstance; if it is missing, this non-null
        // cast throws.
        info = arguments?.getSerializable("object") as UnionVehicleViewModel.VehicleDebrisInfo
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = LayoutInflater.from(context).inflate(R.layout.live_vehicle_convert_dialog_ly, container)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DialogState.isShow = true
        // Must run here and not in onCreate, because updateInfo looks up views through
        // requireView.
        updateInfo(info)
        requireView().findViewById<FrameLayout>(R.id.dialog_container).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ImageView>(R.id.cls_vehicle_convert_dilalog).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.convert_btn).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Calling this before the view is created or after it is destroyed throws, since requireView
     * has no view to return.
     */
    fun updateInfo(info: UnionVehicleViewModel.VehicleDebrisInfo?){
        info?.carInfos?.let {
            // The icon is loaded only for a non-empty URL; otherwise the ImageView keeps whatever
            // the layout gives it.
            if (it["carIcon"]?.isNotEmpty() == true){
                Glide.with(this).load(it["carIcon"]).into(requireView().findViewById<ImageView>(R.id.vehicle_iv))
            }
            // For carName "X" and carDay "7" the label reads "X(7天)"; a missing key is rendered as
            // "null".
            requireView().findViewById<TextView>(R.id.vehicle_name).text = "${it["carName"]}(${it["carDay"]}天)"
            carId = StringUtils.safeParseInt(it["carId"])
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared flag set in onViewCreated so other code sees the dialog as gone.
        DialogState.isShow = false
    }

    companion object {
        const val TAG = "VehicleConvertDialog"

        @JvmStatic
        fun newInstance(info: UnionVehicleViewModel.VehicleDebrisInfo): VehicleConvertDialog {
            val args  = Bundle()
            args.putSerializable("object", info)
            val fragment = VehicleConvertDialog()
            fragment.arguments = args
            return fragment
        }

        /**
         * Holds a single process-wide flag shared by every instance of this dialog.
         */
        object DialogState {
            var isShow = false
        }
    }
}
