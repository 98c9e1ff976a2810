/*
 * Shows a layout with one button. Tapping it asks at runtime, through the Acp library, for
 * permission to write to external storage, and a listener receives the grant or the list of denied
 * permissions.
 */
package com.talsania.car.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.talsania.car.R

class MainActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var mOpenCamera: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initView()
    }

    private fun initView() {
        // The view with this id must exist in activity_main, or the !! throws during onCreate.
        mOpenCamera = findViewById(R.id.open_camera)!!
        mOpenCamera.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Only the camera button is registered with this listener, so it is the only id that
            // needs handling.
            R.id.open_camera -> {
                // 取得所需的权限对象实例，并调用acp()方法进行权限申请
                Acp.getInstance(this).request(
                    AcpOptions.Builder()
                        //必须:设置需申请的权限.
                        .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(), object : AcpListener {
                        override fun onGranted() {

                        }

                        override fun onDenied(permissions: List<String>) {

                        }
                    }
                )
            }
        }
    }
}
