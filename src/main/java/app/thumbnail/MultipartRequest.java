/*
 * Builds a Volley POST request whose body is multipart/form-data: getBody() takes text fields from
 * getParams() and files from the subclass's getFileParts(), writes each as a boundary-delimited
 * part, and ends with the closing boundary. The response is not parsed. It is passed on as-is,
 * with cache metadata read from its headers, and handed to the success listener as a
 * NetworkResponse. Failures go to the error listener. Subclasses supply the file map and may
 * override getParams() for text fields.
 */
package app.thumbnail;

import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import feed.FeedUploadCallback;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class MultipartRequest extends Request {
	
	/**
	 * Fixed per instance. getBodyContentType() and getBody() must use this same value, or the server
	 * cannot split the body.
	 */
	public final String boundary = "apiclient-" + System.currentTimeMillis();
	
	public final Response.Listener successListener;
	
	public final Response.ErrorListener errorListener;
	
	/**
	 * Outcomes are routed to these listeners: deliverError() goes to errorListener,
	 * deliverResponse() to successListener.
	 */
	public MultipartRequest(String url, FeedUploadCallback listener, FeedUploadCallback errorListener) {
		// The error callback is also handed to Volley, but deliverError below calls the stored
		// field directly.
		super(Method.POST, url, errorListener);
		this.successListener = listener;
		this.errorListener = errorListener;
    }
	
	@Override
    public final Map getHeaders() {
        // No extra headers are sent; the Content-Type carrying the boundary comes from
        // getBodyContentType().
        return Collections.emptyMap();
    }
	
	@Override
	public final void deliverError (VolleyError volErr) {	
		this.errorListener.onErrorResponse (volErr);
	}
	
	@Override
	public final void deliverResponse (Object obj) {
		// The cast holds because parseNetworkResponse returns the NetworkResponse itself as the
		// result.
		NetworkResponse response = (NetworkResponse) obj;		
		this.successListener.onResponse (response);
	}
	
	@Override
	public final String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }
	
	@Override
    public final byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        Map<String, String> params = getParams();
        try {
            // populate text payload
            if ((params != null) && (params.size() > 0)) {
                // A null or empty getParams() map adds no text parts.
                writeTextParts(dos, params);
				
            }
            //populate file payload
            HashMap <String, FilePart> fileParts = getFileParts();
			
            // getFileParts() must return a non-null map, since size() is called on it with no null
            // check; an empty map adds no file parts.
            if (fileParts.size() > 0) {
                writeFilePart(dos, fileParts);
				
            }
            // close multipart form data after text and file data
            dos.writeBytes("--" + boundary + "--\r\n");
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an IOException the stack trace is printed and null is returned instead of a partial
        // body.
        return null;
    }
	
    /**
     * Keys become the form field names; each FilePart supplies the filename and the content bytes.
     */
    public abstract HashMap<String , FilePart> getFileParts();
	
    public final void writeTextParts(DataOutputStream dos, Map<String, String> params) throws IOException {
		
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                writeTextPart(dos, entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException uee) {
            // Only the encoding failure from getBytes is wrapped; other IOExceptions propagate to
            // getBody.
            throw new RuntimeException("Encoding not supported: UTF-8", uee);
        }
    }
	
    public final void writeTextPart(DataOutputStream dos, String key, String value) throws IOException {
		
        // Each part is laid out as a dashed boundary line, a header, a blank line, the content and
        // CRLF. writeBytes keeps only the low byte of each char, so the key is sent as single
        // bytes while the value is UTF-8 encoded.
        dos.writeBytes("--" + boundary + "\r\n");
        dos.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
        dos.writeBytes("\r\n");
        dos.write((value + "\r\n").getBytes("UTF-8"));
    }
	
	
	
    public final void writeFilePart(DataOutputStream dos, Map<String, FilePart> files) throws IOException {
		
        FilePart filePart = null;
        String fileKey;
        for(Map.Entry<String, FilePart> entry: files.entrySet()) {
            filePart = entry.getValue();
            fileKey = entry.getKey();
            dos.writeBytes("--" + boundary + "\r\n");
            // As with text parts, the field name and filename go through writeBytes, one byte per
            // char.
            dos.writeBytes("Content-Disposition: form-data; name=\"" + fileKey + "\"" +
			"; filename=\"" + filePart.name + "\"\r\n");
            dos.writeBytes("\r\n");
			
            // Read the file data from the fileInputStream and write it in chunks.
            int bufferSize = 1024 * 1024 * 1;
            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(filePart.bytes);
            // create a buffer of maximum size
            int availableBytes = fileInputStream.available();
            // Copies in chunks of at most 1 MiB. For a 2,621,440-byte file the reads are
            // 1,048,576, 1,048,576 and 524,288 bytes; then available() is 0, the next read gives
            // no positive count, and the loop ends. Empty content writes nothing between the blank
            // line and the CRLF.
            int maxBufferSize = Math.min(availableBytes, bufferSize);
            byte[] buffer = new byte[maxBufferSize];
            // read file and write it into form...
            int bytesRead = fileInputStream.read(buffer, 0, maxBufferSize);
            while (bytesRead > 0)
			{
                // Writing maxBufferSize bytes matches bytesRead here, because a
                // ByteArrayInputStream read fills the requested length whenever that many bytes
                // remain.
                dos.write(buffer, 0, maxBufferSize);
                availableBytes = fileInputStream.available();
                maxBufferSize = Math.min(availableBytes, bufferSize);
				
                bytesRead = fileInputStream.read(buffer, 0, maxBufferSize);
            }
            // Ends the content with CRLF before the next boundary line.
            dos.writeBytes("\r\n");
        }
    }
	
    @Override
    public final Response parseNetworkResponse(NetworkResponse response) {
        try {
            // Any exception from header parsing is turned into a ParseError, which Volley hands to
            // deliverError.
            Cache.Entry entry = HttpHeaderParser.parseCacheHeaders (response);
			return Response.success (response, entry);
		} catch (Exception e) {
            ParseError error = new ParseError(e);
            return Response.error (error);
        }
	}
}
