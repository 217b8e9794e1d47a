/*
 * Holds one file for a multipart upload: its filename and raw content.
 */
package app.thumbnail;

public final class FilePart {
	
	public final String name;
	
	public final byte[] bytes;
	
	public FilePart (String n, byte[] b) {
		this.name = n;
		this.bytes = b;
	}
}
