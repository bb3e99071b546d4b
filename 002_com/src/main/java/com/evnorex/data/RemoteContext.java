/*
 * Implements the context by turning each call into a message object and sending it to baseUrl; the
 * reply is cast to the type the caller expects. sendMessage is the single outbound path, and it
 * turns any Result reply into a CacheException that carries the server's code. Most public methods
 * are synchronized on the instance, so each context runs one request at a time. Some state is kept
 * locally: lookup stores lastBinding and refreshes currentName, isReadOnly stores the server's
 * answer, and loadEdges uses a retry count shared by all instances.
 */
package com.evnorex.data;

import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Link2;
import com.evnorex.data.model.Invoker;
import com.evnorex.ids.MapValue;
import com.evnorex.ids.StringValue;
import com.evnorex.model.CacheException;
import com.evnorex.model.DataNode;
import com.evnorex.net.message.AccessMessage;
import com.evnorex.net.message.DescriptorMessage;
import com.evnorex.net.message.EmptyMessage;
import com.evnorex.net.message.KeyPairMessage;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.ReferenceRangeMessage;
import com.evnorex.net.message.ReservedMessage;
import com.evnorex.net.message.SingleReferenceMessage;
import com.evnorex.net.message.SingleUnitMessage;
import com.evnorex.net.message.TextMessage;
import com.evnorex.net.message.TransferMessage;
import com.evnorex.net.message.UrlExchange;
import com.evnorex.net.message.VoidMessage;
import com.evnorex.request.handler.Result;
import unnamed.StringDecryptor;

import java.io.IOException;
import java.net.URL;

public class RemoteContext implements Context, Invoker {
  private static byte maxAttempts = 4;

  private static byte mode;

  /**
   * Static, so every RemoteContext shares one count. loadEdges increments it on each retryable
   * failure and resets it to 0 on success or when it gives up.
   */
  private static int retryCount;

  protected URL baseUrl;

  private Node2 currentName;

  private DataNode lastBinding;

  private int timeout;

  private boolean readOnly;

  private static byte flagBits;

  /**
   * Only stores the URL; nothing is sent until the first request.
   */
  public RemoteContext(URL url) {
    currentName = new StringValue(StringDecryptor.decrypt(""));
    lastBinding = null;
    timeout = 125;
    readOnly = false;
    baseUrl = null;
    baseUrl = url;
  }

  /**
   * The server builds and returns the link; a reply that is not a Link2 makes the cast throw
   * ClassCastException.
   */
  @Override
  public synchronized Link2 bindNew(Node2 descriptor1, Node2 descriptor2, byte additionalMode) throws Exception {
    KeyPairMessage message;
    (message = new KeyPairMessage()).assign(descriptor1, descriptor2, additionalMode);
    return (Link2)sendMessage((Message)message);
  }

  @Override
  public synchronized void bindName(Node2 descriptor1, Node2 descriptor2) throws Exception {
    ReferenceRangeMessage message;
    (message = new ReferenceRangeMessage()).assign(descriptor1, descriptor2);
    sendMessage((Message)message);
  }

  @Override
  public synchronized Item bindWithAttrs(Item absNode, Item entry2, byte additionalMode) throws Exception {
    TransferMessage message;
    (message = new TransferMessage()).setFirstUnit(absNode);
    message.setSecondUnit(entry2);
    message.setMode(additionalMode);
    return (Item)sendMessage((Message)message);
  }

  /**
   * When the item returned by the server differs from the one sent, one value is copied from the
   * returned key map into the sent item's key map. The caller's object then holds that value from
   * the reply. Both keys must be MapValue instances, or the casts throw.
   */
  @Override
  public synchronized void addEntry(Item entry) throws Exception {
    SingleUnitMessage message;
    (message = new SingleUnitMessage()).setUnit(entry);
    Item node1;
    if (!(node1 = (Item)sendMessage((Message)message)).equals(entry)) {
      MapValue tmpNode1 = (MapValue)entry.getKey();
      MapValue tmpNode2 = (MapValue)((MapValue)node1.getKey()).get(StringDecryptor.decrypt(""));
      tmpNode1.put(StringDecryptor.decrypt(""), tmpNode2);
    }
  }

  @Override
  public boolean isLocked() {
    return false;
  }

  /**
   * Asks the server on every call and caches the answer. If the request fails for any reason, the
   * context reports read-only until a later successful call or setReadOnly changes it.
   */
  @Override
  public synchronized boolean isReadOnly() {
    try {
      Message message = new ReservedMessage();
      this.readOnly = (Boolean)sendMessage(message);
    } catch (Exception e) {
      if (!this.readOnly)
        this.readOnly = true; 
    } 
    return this.readOnly;
  }

  /**
   * Sends a VoidMessage and discards the reply; only failures reach the caller.
   */
  @Override
  public synchronized void reconnect() throws IOException, ClassNotFoundException, CacheException {
    Message message = new VoidMessage();
    sendMessage(message);
  }

  @Override
  public boolean isCached() {
    return false;
  }

  /**
   * Sets the local field only; the next getCurrentName, which lookup also triggers, replaces it
   * with the server's value.
   */
  @Override
  public void setCurrentName(Node2 descriptor) throws Exception {
    this.currentName = descriptor;
  }

  /**
   * Only a reply of type Result signals an error; any other object, including null, passes through
   * unchanged.
   */
  private void checkError(Object response) throws CacheException {
    if (response instanceof Result) {
      Result error;
      throw new CacheException((error = (Result)response).getCode(), error.getMessage());
    } 
  }

  /**
   * Creates a new UrlExchange for every message rather than keeping one per context.
   */
  private Object sendMessage(Message message) throws CacheException, ClassNotFoundException, IOException {
    UrlExchange exchange = new UrlExchange(this.baseUrl);
    Object response;
    checkError(response = exchange.exchange(message));
    return response;
  }

  @Override
  public synchronized DataNode getInitialContext() throws Exception {
    // Sends a lookup with null text instead of a name.
    return lookup((String)null);
  }

  /**
   * This method is not synchronized itself. The two requests each take the lock on their own, so
   * another thread's call can run between them.
   */
  @Override
  public Link2 moveBinding(Node2 descriptor1, Node2 descriptor2, Node2 descriptor3, byte additionalMode) throws Exception {
    if (descriptor2.equals(descriptor3))
      return bindNew(descriptor1, descriptor2, additionalMode); 
    bindName(descriptor1, descriptor2);
    return bindNew(descriptor1, descriptor3, additionalMode);
  }

  @Override
  public synchronized void unbindBinding(Link2 link) throws Exception {
    DescriptorMessage message;
    (message = new DescriptorMessage()).setDescriptor(link);
    sendMessage((Message)message);
  }

  @Override
  public synchronized void invoke(Node2 descriptor) throws Exception {
    SingleReferenceMessage message;
    (message = new SingleReferenceMessage()).setTarget(descriptor);
    sendMessage((Message)message);
  }

  /**
   * Always asks the server and overwrites the cached name with the reply.
   */
  @Override
  public synchronized Node2 getCurrentName() throws Exception {
    EmptyMessage message = new EmptyMessage();
    this.currentName = (Node2)sendMessage((Message)message);
    return this.currentName;
  }

  /**
   * The reply is kept in lastBinding. The name refresh that follows is best effort: a failure
   * there is swallowed, and the lookup result is still returned.
   */
  @Override
  public synchronized DataNode lookup(String text) throws Exception {
    TextMessage message;
    (message = new TextMessage()).setText(text);
    this.lastBinding = (DataNode)sendMessage((Message)message);
    try {
      getCurrentName();
    } catch (Exception e) {}
    return this.lastBinding;
  }

  @Override
  public void setReadOnly(boolean bool) {
    this.readOnly = bool;
  }

  /**
   * The target, maxDepth and the three flags travel in one AccessMessage. A reply whose isComplete
   * is true becomes CacheException 18, and a successful reply resets the shared retry count.
   */
  @Override
  public synchronized EdgeTable loadEdges(Node2 context, int maxDepth, boolean followIn, boolean followOut, boolean followUp) throws Exception {
    EdgeTable collection = null;
    try {
      AccessMessage message;
      (message = new AccessMessage()).setTargetAndFlags(context, maxDepth, followIn, followOut, followUp);
      collection = (EdgeTable)sendMessage((Message)message);
    } catch (CacheException ex) {
      // Only these error codes are retried, up to a fixed number of attempts
      switch(ex.getCode()) {
        case 4:
        case 8:
        case 12:
          break;
        default:
          throw ex;
      } 
      // With retryCount starting at 0, the first and second retryable failures raise it to 1 and 2
      // and retry. The third raises it to 3, resets it and rethrows with the current and requested
      // keys attached, so there are three attempts in all. Because the count is static, failures
      // in other instances count toward it too.
      if (++retryCount < 3)
        return loadEdges(context, maxDepth, followIn, followOut, followUp); 
      retryCount = 0;
      ex.setCurrentKey(this.currentName);
      ex.setLastKey(context);
      throw ex;
    } catch (Exception ex1) {
      throw new CacheException(17, ex1);
    } 
    if (collection.isComplete())
      throw new CacheException(18, StringDecryptor.decrypt("")); 
    retryCount = 0;
    return collection;
  }

  @Override
  public synchronized EdgeTable invoke(Object object1, Object object2) throws Exception {
    // Always throws; this context does not serve the Invoker entry point.
    throw new Exception(StringDecryptor.decrypt(""));
  }

  @Override
  public String toString() {
    return new StringBuilder(StringDecryptor.decrypt("")).append(super.toString()).append(StringDecryptor.decrypt("")).toString();
  }

  static {
    // Static defaults for all instances; retryCount starts at 0 here.
    mode = 1;
    retryCount = 0;
    flagBits = 2;
  }

  /**
   * Only isOpen reads this flag; requests are still sent after close.
   */
  private boolean contextClosed = false;

  public boolean isOpen() {
    return !contextClosed;
  }

  public void close() {
    contextClosed = true;
  }
}
