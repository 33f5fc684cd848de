/*
 * Robolectric tests for VehicleConvertDialog. Each test builds the dialog from car fields through
 * show(), which idles the main looper so the fragment is attached before assertions read its
 * window, views and shared DialogState. The tests cover the window setup and name text, dismissal
 * by each of three click targets, and swapping the info after showing.
 */
package com.yy.mobile.ui.unionvehicle

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.pluginunionlive.R
import com.yymobile.core.unionvehicle.UnionVehicleViewModel.VehicleDebrisInfo
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VehicleConvertDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A real file path, so the icon load yields a bitmap.
     */
    private val icon = "src/test/resources/car.png"

    private fun show(vararg carInfos: Pair<String, String>): VehicleConvertDialog {
        // Assigned before the dialog is built, since reading an unset lateinit property throws.
        BasicConfig.getInstance().appContext = activity
        val dialog = VehicleConvertDialog.newInstance(VehicleDebrisInfo(mapOf(*carInfos)))
        dialog.show(activity.fragmentManager, VehicleConvertDialog.TAG)
        // Runs the pending fragment transaction so the view exists before find() calls
        // requireView().
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun <T : View> VehicleConvertDialog.find(id: Int) = requireView().findViewById<T>(id)

    private fun VehicleConvertDialog.icon() = find<ImageView>(R.id.vehicle_iv).drawable

    @Test
    fun showsInfoInDimmedWindow() {
        // The expected name text is carName followed by carDay in parentheses.
        val dialog = show("carName" to "A", "carDay" to "7", "carIcon" to icon, "carId" to "x")
        val attributes = dialog.dialog.window!!.attributes
        assertTrue(shadowOf(dialog.dialog).isCancelableOnTouchOutside)
        assertEquals(435, attributes.width)
        assertEquals(0.6f, attributes.dimAmount)
        assertEquals(R.style.DialogAnimation, attributes.windowAnimations)
        assertEquals("A(7天)", dialog.find<TextView>(R.id.vehicle_name).text)
        assertTrue(dialog.icon() is BitmapDrawable)
    }

    @Test
    fun eachCloseTargetDismisses() {
        for (id in intArrayOf(R.id.dialog_container, R.id.cls_vehicle_convert_dilalog, R.id.convert_btn)) {
            // A fresh dialog for every target, because each click dismisses the one before.
            val dialog = show()
            // DialogState is companion-level state, so its isShow flag outlives any one dialog
            // instance.
            assertTrue(VehicleConvertDialog.Companion.DialogState.isShow)
            dialog.find<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(VehicleConvertDialog.Companion.DialogState.isShow)
        }
    }

    @Test
    fun updateInfoShowsNewNameAndIcon() {
        // An empty icon path is expected to leave a ColorDrawable placeholder.
        val dialog = show("carIcon" to "")
        assertTrue(dialog.icon() is ColorDrawable)
        dialog.updateInfo(VehicleDebrisInfo(mapOf("carName" to "B", "carDay" to "3", "carIcon" to icon)))
        assertEquals("B(3天)", dialog.find<TextView>(R.id.vehicle_name).text)
        assertTrue(dialog.icon() is BitmapDrawable)
    }
}
