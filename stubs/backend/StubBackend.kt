// Stand-in for the app's backend (not reachable here): serves the files under `root` on a loopback
// port, with {{baseUrl}} in JSON files replaced by this server's own address.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class StubBackend(private val root: File) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { serve(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        exchange.use {
            val file = File(root, it.requestURI.path).canonicalFile
            if (!file.isFile || !file.path.startsWith(root.canonicalPath)) {
                it.sendResponseHeaders(404, -1)
                return
            }
            var body = file.readBytes()
            if (file.extension == "json") {
                body = String(body).replace("{{baseUrl}}", baseUrl).toByteArray()
                it.responseHeaders.add("Content-Type", "application/json")
            }
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.write(body)
        }
    }
}
