/*
 * Test helpers that write a two-colour PNG to a temporary file and return its file url, poll a
 * condition while running main-looper tasks, and start a local HTTP server that records every
 * request it gets.
 */
package com.facebook.ads.internal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Queue;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

public final class TestSupport {
    public static String png(int width, int height, int left, int right) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Columns left of width / 2 get the left colour and the rest get the right; width
                // 8 gives columns 0 to 3 and 4 to 7.
                image.setRGB(x, y, x < width / 2 ? left : right);
            }
        }
        File file = File.createTempFile("image", ".png");
        ImageIO.write(image, "png", file);
        // A file: URI, which loaders open through the same URL calls they use for remote images.
        return file.toURI().toString();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 500 tries of 10 ms, about five seconds, and the caller's own
        // assertion then fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Idling the main looper runs the tasks that background work has posted there.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The url of a server on 127.0.0.1 that queues each request as "METHOD /path body". */
    public static String server(Queue<String> requests) throws IOException {
        // Port 0 lets the system choose a free port, which is read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                + new String(exchange.getRequestBody().readAllBytes()));
            // 204 with length -1 sends no body, so clients finish straight away.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
