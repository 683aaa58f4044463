// Stand-in for the Jathagam server that draws the birth chart: it answers the path that base_url
// names with a plain page listing the birth details it received. Run it on its own with
// `java stubs/server/JathagamServer.java`; it serves http://localhost:8080/jathagam.
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class JathagamServer
{
  public static void main(String[] args) throws Exception
  {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
    server.createContext("/jathagam", exchange -> {
      Map<String, String> details = new HashMap<>();
      String query = exchange.getRequestURI().getRawQuery();
      for (String pair : query == null ? new String[0] : query.split("&"))
      {
        String[] parts = pair.split("=", 2);
        details.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
      }
      String page = "<html><body><h1>Jathagam</h1><ul>"
        + "<li>Name: " + details.get("name") + "</li>"
        + "<li>Gender: " + details.get("gender") + "</li>"
        + "<li>Date: " + details.get("day") + "/" + details.get("month") + "/" + details.get("year") + "</li>"
        + "<li>Time: " + details.get("hr") + ":" + details.get("min") + ":" + details.get("sec") + "</li>"
        + "<li>Place: " + details.get("city") + "</li>"
        + "<li>Latitude: " + details.get("lati") + "</li>"
        + "<li>Longitude: " + details.get("longi") + "</li>"
        + "</ul></body></html>";
      byte[] body = page.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody())
      {
        out.write(body);
      }
    });
    server.start();
    System.out.println("Jathagam server stand-in on http://localhost:8080/jathagam");
  }
}
