package com.example.mysplash

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress

/** The sample images in stubs/images, served on this machine (port 0: any free port). */
fun serveImages(port: Int = 0): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { exchange ->
        val file = File("stubs/images", exchange.requestURI.path.substringAfterLast('/'))
        if (file.isFile) {
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, file.length())
            exchange.responseBody.use { it.write(file.readBytes()) }
        } else {
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
    }
    server.start()
    return server
}

/** Points the Firestore replacement at a data file with these contents. */
fun useFirestoreData(json: String) {
    val file = File.createTempFile("firestore", ".json")
    file.deleteOnExit()
    file.writeText(json)
    System.setProperty(FirebaseFirestore.DATA_PROPERTY, file.path)
}

/** Runs the main looper until the condition holds: Glide and other workers report from threads. */
fun idleUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMillis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return condition()
}
