package com.evnorex.bfc.remote.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.evnorex.app.transport.ServletObjectIo;

/**
 * The brain server's side of a client request: reads the event object the client sent in the
 * request body and writes the answer event, serialized, into the response.
 */
public class ClientProxy {

	private HttpServletRequest request;
	private HttpServletResponse response;

	public void bind(HttpServletRequest request, HttpServletResponse response) {
		this.request = request;
		this.response = response;
	}

	public Object readEvent() throws IOException, ClassNotFoundException {
		ObjectInputStream in = new ObjectInputStream(request.getInputStream());
		in.setObjectInputFilter(ServletObjectIo.EXCHANGED_CLASSES);
		try {
			return in.readObject();
		} finally {
			in.close();
		}
	}

	/** Writes the event; a proxy that was never bound, or a failed write, is only logged. */
	public void writeEvent(Object event) {
		if (response == null) {
			return;
		}
		try {
			response.setContentType("application/octet-stream");
			ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream());
			out.writeObject(event);
			out.flush();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
