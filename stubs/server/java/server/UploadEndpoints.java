package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the image server: upload/geturl tells where to upload, pub/fileuploads stores the
 * files of a multipart POST (in memory) and answers their paths, files/ serves them back.
 */
public class UploadEndpoints {

    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    public static void register(Server s) {
        Map<String, byte[]> files = new HashMap<>();
        s.registerRaw("upload/geturl", (exchange, request, server) -> {
            String images = Server.origin(exchange) + "/ImageServer";
            JsonObject result = new JsonObject();
            result.addProperty("url", images + "/pub/fileuploads?moduleName=hospital");
            result.addProperty("serverUrl", images);
            JsonObject envelope = new JsonObject();
            envelope.add("body", server.ok(result));
            Server.send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        });
        s.registerRaw("pub/fileuploads", (exchange, request, server) -> {
            JsonArray stored = new JsonArray();
            synchronized (files) {
                for (String[] part : fileParts(exchange, request)) {
                    String name = UUID.randomUUID() + part[0].replaceAll("^[^.]*", "");
                    files.put(name, part[1].getBytes(StandardCharsets.ISO_8859_1));
                    JsonObject file = new JsonObject();
                    file.addProperty("fileName", part[0]);
                    file.addProperty("tempPath", "/files/" + name);
                    stored.add(file);
                    System.out.println("  stored " + part[0] + " as /files/" + name);
                }
            }
            Server.send(exchange, 200, "application/json; charset=utf-8", stored.toString().getBytes(StandardCharsets.UTF_8));
        });
        s.registerRaw("files/", (exchange, request, server) -> {
            byte[] file;
            synchronized (files) {
                file = files.get(exchange.getRequestURI().getPath().replaceAll(".*/files/", ""));
            }
            if (file == null) {
                Server.send(exchange, 404, "text/plain", new byte[0]);
            } else {
                Server.send(exchange, 200, "image/jpeg", file);
            }
        });
    }

    /** The parts of a multipart body that carry a file: {file name, content as ISO-8859-1 text}. */
    private static List<String[]> fileParts(HttpExchange exchange, byte[] request) {
        List<String[]> parts = new ArrayList<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        String body = new String(request, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            Matcher name = FILE_NAME.matcher(part.substring(0, headEnd));
            if (name.find()) {
                String content = part.substring(headEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                parts.add(new String[]{new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), content});
            }
        }
        return parts;
    }
}
