package stub.server;

import com.google.gson.JsonObject;
import stub.server.StubServer.Req;
import stub.server.StubServer.Res;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Part of the stand-in for the app's backend hosts. Pictures: a solid-colour PNG for any image URL (or the bytes uploaded to it), and the image upload. */
final class Media {
	private static final int[] COLOURS = {0x36bef6, 0xf39c12, 0xe74c3c, 0x2ecc71, 0x9b59b6, 0x1abc9c, 0xe67e22, 0x34495e};

	private Media() {
	}

	static boolean isImage(String path) {
		return path.toLowerCase().matches(".*\\.(png|jpe?g|gif|bmp|webp)$");
	}

	/** The uploaded bytes, else a 64 x 64 PNG in a colour picked by the path. */
	static Res image(Store s, Req r) {
		byte[] uploaded = s.uploads.get(r.path);
		if (uploaded != null) return new Res(200, uploaded.length > 1 && uploaded[0] == (byte) 0x89 ? "image/png" : "image/jpeg", uploaded);
		return new Res(200, "image/png", png(64, 64, COLOURS[Math.floorMod((r.host + r.path).hashCode(), COLOURS.length)]));
	}

	static byte[] png(int w, int h, int rgb) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
				for (int y = 0; y < h; y++) {
					deflater.write(0);
					for (int x = 0; x < w; x++) deflater.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		out.write(typeBytes);
		out.write(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	/** POST /Image: each file of a multipart body becomes one picture with an id. */
	static Res upload(Store s, Req r) {
		if (s.user(r) == null) return Res.refuse();
		List<byte[]> files = new ArrayList<>();
		int boundary = r.contentType.indexOf("boundary=");
		if (boundary >= 0) {
			String body = new String(r.body, StandardCharsets.ISO_8859_1);
			for (String part : body.split("--" + r.contentType.substring(boundary + 9).replace("\"", "").split(";")[0].trim())) {
				int end = part.indexOf("\r\n\r\n");
				if (end > 0 && part.substring(0, end).toLowerCase().contains("filename=") && part.length() >= end + 6) {
					files.add(part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
				}
			}
		}
		if (files.isEmpty()) return Res.fail("没有图片");
		List<JsonObject> list = new ArrayList<>();
		for (byte[] f : files) {
			int id = s.newId();
			s.uploads.put("/upload/" + id + ".png", f);
			list.add(Json.obj("Id", id, "ThumbnailUrl", Store.MEDIA + "upload/" + id + ".png"));
		}
		return Res.ok("List", list);
	}
}
