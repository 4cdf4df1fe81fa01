// Part of the backends' stand-in (see LocalServer): AMap's static map pictures (a map renderer): a
// plain picture of the size asked for, drawing no map.
package localserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

final class StaticMaps {

    private StaticMaps() {
    }

    static void register() {
        LocalServer.route("/v3/staticmap", StaticMaps::picture);
    }

    /**
     * Only the size parameter is read here; location, zoom, markers and key go unread, whereas
     * AMap centres and scales its picture by location and zoom.
     */
    private static Object picture(Request request) throws Exception {
        String[] size = String.valueOf(request.param("size")).split("\\*");
        int width = size.length == 2 ? Integer.parseInt(size[0]) : 400;
        int height = size.length == 2 ? Integer.parseInt(size[1]) : 236;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8, 0xEE, 0xE0));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        request.answerType("image/png");
        return png.toByteArray();
    }
}
