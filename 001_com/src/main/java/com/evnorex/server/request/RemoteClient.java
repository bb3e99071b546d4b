/*
 * Implements Remote2 by turning each operation into one transport message sent to the server at a
 * URL and returning the reply. send builds a client for the url, exchanges the message and
 * converts an ErrorResponse into a GraphException, so server errors surface as that exception. The
 * client keeps a current node in root, refreshed by fetchCurrent and openPath and exposed to
 * RequestHandler through getId. fetchGraph retries some error codes through a static counter.
 * Every method that calls send directly is synchronized on the instance.
 */
package com.evnorex.server.request;

import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.transport.message.FlagsMessage;
import com.evnorex.transport.message.PairMessage;
import com.evnorex.transport.message.DualSlotMessage;
import com.evnorex.transport.message.TaskPairMessage;
import com.evnorex.transport.message.ReservedMessage;
import com.evnorex.transport.message.ReservedSecondMessage;
import com.evnorex.transport.message.ReservedThirdMessage;
import com.evnorex.transport.message.Message;
import com.evnorex.transport.message.RemoteObjectClient;
import com.evnorex.transport.message.TaskMessage;
import com.evnorex.transport.message.TextMessage;
import com.evnorex.transport.message.HandleMessage;
import com.evnorex.transport.message.SingleItemMessage;
import com.evnorex.bfc.brain.net.response.ErrorResponse;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.GraphException;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.applet.navigation.RequestHandler;
import unnamed.StringDecryptor;

import java.io.IOException;
import java.net.URL;

public class RemoteClient implements Remote2, RequestHandler {

  /**
   * Current node. fetchCurrent's reply and setCurrent replace it, and it is attached as the source
   * of a GraphException once fetchGraph's retries run out.
   */
  private com.evnorex.common.node.Node2 root = new com.evnorex.common.node.StringValue(StringDecryptor.decryptXorString(""));

  protected URL url;
  /**
   * Reply of the latest openPath, returned after the follow-up fetchCurrent.
   */
  private ThoughtNode lastResult;
  private boolean connected;

  /**
   * Static, so the fetchGraph retry count is shared by every instance.
   */
  private static int retries;
  private static byte ackCode;
  private static byte nakCode;
  private static byte defaultMode;

  private int limit;

  @Override
  public synchronized void putValue(com.evnorex.common.node.Node2 to, com.evnorex.common.node.Node2 from) throws Exception {

    // Each remote operation follows this pattern: fill in one message type and hand it to send,
    // which throws on an error reply.
    DualSlotMessage message;
    (message = new DualSlotMessage()).setBothItems(to, from);
    send(message);
  }

  @Override
  public synchronized Thought swapEntries(Thought d1, Thought d2, byte mode) throws Exception {

    TaskPairMessage message;
    (message = new TaskPairMessage()).setFirstTask(d1);
    message.setSecondTask(d2);
    message.setFlag(mode);
    return (Thought) send(message);
  }

  @Override
  public Relation moveEntry(com.evnorex.common.node.Node2 d, com.evnorex.common.node.Node2 link, com.evnorex.common.node.Node2 src, byte mode) throws Exception {

    // Equal targets need only a new link; otherwise the old keys–link pair is sent through
    // putValue before linking to src.
    if (link.equals(src)) {
      return linkEntry(d, link, mode);
    } else {
      putValue(d, link);
      return linkEntry(d, src, mode);
    }
  }

  public RemoteClient(URL url) {
    this.lastResult = null;
    this.limit = 125;
    this.connected = false;
    this.url = null;
    this.url = url;
  }

  // send message to server and return result

  private Object send(Message message) throws GraphException, ClassNotFoundException, IOException {

    // A new RemoteObjectClient is built for every message, from the url given to the constructor.
    RemoteObjectClient client = new RemoteObjectClient(url);
    Object result = client.exchange(message);
    // An ErrorResponse reply becomes a GraphException here, so callers receive only non-error
    // replies.
    checkError(result);
    return result;
  }

  @Override
  public synchronized void syncEntry(Thought d) throws Exception {

    TaskMessage message;
    (message = new TaskMessage()).setTask(d);
    Thought other = (Thought) send(message);

    // When the server returns a different Thought, one entry of its key set, under a constant
    // name, is copied into the local Thought's key. Both keys must be NodeSets or the casts throw
    // ClassCastException.
    if (!(other.equals(d))) {

      com.evnorex.common.node.NodeSet set1 = (com.evnorex.common.node.NodeSet) d.getKey();
      com.evnorex.common.node.NodeSet set2 = (com.evnorex.common.node.NodeSet) ((com.evnorex.common.node.NodeSet) (other.getKey())).get(StringDecryptor.decryptXorString(""));
      set1.put(StringDecryptor.decryptXorString(""), set2);
    }
  }

  @Override
  public synchronized ThoughtNode openRoot() throws Exception {
    // Passes a null text through openPath, so the message carries no text.
    return openPath((String) null);
  }

  @Override
  public synchronized com.evnorex.common.node.Node2 fetchCurrent() throws Exception {
    Message element = new ReservedThirdMessage();
    // The reply also becomes the new root, so a later fetchGraph failure reports it as the source.
    return root = (com.evnorex.common.node.Node2) send(element);
  }

  @Override
  public synchronized Relation linkEntry(com.evnorex.common.node.Node2 node, com.evnorex.common.node.Node2 target, byte lag) throws Exception {

    PairMessage message;
    (message = new PairMessage()).setPair(node, target, lag);
    return (Relation) send(message);
  }

  @Override
  public void setConnected(boolean item) {

    this.connected = item;
  }

  @Override
  public void setCurrent(com.evnorex.common.node.Node2 d) throws Exception {
    root = d;
  }

  @Override
  public com.evnorex.common.node.Node2 getId() {
    return root;
  }

  @Override
  public synchronized ThoughtNode openPath(String value) throws Exception {
    
    TextMessage message;
    (message = new TextMessage()).setText(value);
    ThoughtNode root = (ThoughtNode) send(message);
    lastResult = root;

    // Refreshing root is best effort: any failure is swallowed, and the openPath result is still
    // returned.
    try {

      fetchCurrent();
    } catch (Exception e) {

    }

    return this.lastResult;
  }

  @Override
  public boolean isLocal() {
    return false;
  }

  @Override
  public synchronized void syncLink(Relation from) throws Exception {
    HandleMessage message;

    (message = new HandleMessage()).setHandle(from);
    send(message);
  }

  private void checkError(Object item) throws GraphException {

    if (item instanceof ErrorResponse) {

      ErrorResponse error = (ErrorResponse) item;
      throw new GraphException(error.getCode(), error.getMessage());
    }
  }

  @Override
  public synchronized ThoughtLinkGroups fetchGraph(com.evnorex.common.node.Node2 key, int depth, boolean a, boolean b, boolean c) throws Exception {

    ThoughtLinkGroups result = null;

    try {

      FlagsMessage message;
      (message = new FlagsMessage()).setItem(key, depth, a, b, c);
      result = (ThoughtLinkGroups) send(message);
    } catch (GraphException ge) {

      // Codes 4, 8 and 12 are retried by recursion. Starting from 0, the first failure sets
      // retries to 1 and retries, the second sets 2 and retries, and the third sets 3 and gives
      // up. That makes three attempts in all, after which the counter resets and the error, tagged
      // with root and key, propagates out through every level.
      switch (ge.getCode()) {

        case 4:
        case 8:
        case 12:

          if (++retries < 3) {
            return fetchGraph(key, depth, a, b, c);
          }

          retries = 0;
          ge.setSource(root);
          ge.setTarget(key);
          throw ge;
        default:
          throw ge;
      }
    } catch (Exception e) {
      // Any other failure, such as an I/O error or a wrong reply type, becomes code 17.
      // GraphExceptions rethrown from the handler above are not caught here.
      throw new GraphException(17, e);
    }

    // An empty result fails with code 18 and leaves retries as it was; only a non-empty result
    // clears it.
    if (result.isEmpty()) {
      throw new GraphException(18, StringDecryptor.decryptXorString(""));
    } else {
      retries = 0;
    }

    return result;
  }

  @Override
  public synchronized void deleteEntry(com.evnorex.common.node.Node2 target) throws Exception {
    
    SingleItemMessage element;
    (element = new SingleItemMessage()).setItem(target);
    send(element);
  }

  @Override
  public String toString() {

    StringBuffer buffer = new StringBuffer(StringDecryptor.decryptXorString(""));
    buffer.append(super.toString());
    buffer.append(StringDecryptor.decryptXorString(""));
    return buffer.toString();
  }

  @Override
  public boolean isClosed() {

    return false;
  }

  @Override
  public synchronized void reload() throws IOException, ClassNotFoundException, GraphException {

    Message message = new ReservedMessage();
    send(message);
  }

  @Override
  public synchronized boolean isConnected() {

    try {

      Message message = new ReservedSecondMessage();
      // The server's Boolean answer replaces the stored flag.
      connected = ((Boolean) send(message)).booleanValue();
    } catch (Exception e) {

      // On any failure the flag ends up true, so a call that cannot reach the server still reports
      // connected.
      if (!connected) {
        connected = true;
      }
    }

    return connected;
  }

  @Override
  public synchronized ThoughtLinkGroups queryDefault(Object second, Object first)
      throws Exception {
    // Always throws; no message is sent.
    throw new Exception(StringDecryptor.decryptXorString(""));
  }

  static {

    // Runs once when the class loads, so retries starts at zero for all instances.
    defaultMode = 1;
    nakCode = 2;
    ackCode = 4;
    retries = 0;
  }
}
