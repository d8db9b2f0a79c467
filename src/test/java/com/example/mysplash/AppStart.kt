/*
 * Runs the app end to end from JUnit. It serves the stub images on a fixed port, points Firestore
 * at stubs/firestore.json and launches whichever activity the manifest marks as launcher. It then
 * waits until every home row has an adapter and every laid-out cell has a drawable. Finally it
 * draws the whole window into a bitmap, writes it out as a PNG and prints each row's item count.
 */
package com.example.mysplash

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, not one of the suite's tests (`mvn test -Dtest=AppStart`): starts the
 * manifest's launcher activity as Android would, with Firestore reading stubs/firestore.json and
 * its images served on 127.0.0.1:8089, then saves the screen to target/home-screen.png and prints
 * how many images each home row holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = serveImages(8089)
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, "stubs/firestore.json")
        val context = RuntimeEnvironment.getApplication()
        // The launcher is looked up from the manifest rather than named here, so this follows
        // whichever activity the manifest declares.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()

        val rows = HOME_ROWS.mapValues { activity.findViewById<RecyclerView>(it.value.first) }
        // Only children that are already laid out are checked, so off-screen cells don't hold up
        // the wait. A row whose adapter never arrives keeps the wait going until idleUntil's
        // ten-second default runs out, and the screen is saved anyway.
        idleUntil {
            rows.values.all { row ->
                row.adapter != null && (0 until row.childCount).all {
                    (row.getChildAt(it) as ImageView).drawable != null
                }
            }
        }
        val screen = activity.window.decorView
        // The NATIVE graphics mode set on the class makes this draw produce real pixels.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/home-screen.png").outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // A row with no adapter prints 0 rather than failing.
        rows.forEach { (name, row) -> println("$name: ${row.adapter?.itemCount ?: 0} images") }
        println("screen saved to target/home-screen.png")
        server.stop(0)
    }
}
