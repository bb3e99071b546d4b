/*
 * Keeps ImageMessage packets in arrival order within four priority bands, using two parallel
 * Vectors: events holds what each message's clone() returns and kinds holds the band byte at the
 * same index. The head is a block of first- and second-band entries (frontCount long), followed by
 * third-band entries (thirdCount long), then normal ones. add picks the insert index from these
 * two counters, and poll, removeAllOfCode and clear keep the counters in step with the vectors.
 * All public methods except size are synchronized on the queue.
 */
package com.evnorex.event;

import java.util.Vector;

import unnamed.StringDecryptor;

public final class EventQueue2 {

    /**
     * Index i in events and in kinds always describes the same entry; every insert and removal
     * touches both vectors at the same index.
     */
    private Vector events=null;
    private Vector kinds=null;

    /**
     * Length of the head block holding PRIORITY_FIRST and PRIORITY_SECOND entries; those two bands
     * share the block in arrival order.
     */
    private int frontCount=0;
    /**
     * Length of the PRIORITY_THIRD block that starts at index frontCount.
     */
    private int thirdCount=0;
    private int counter=0;
    private long createdAt=System.currentTimeMillis(); 

    /**
     * Codes listed here are purged from the whole queue whenever poll returns a message with that
     * code; see removeIgnored.
     */
    private final static short[] flushCodes=new short[]{};
        

    public EventQueue2() { this.events=new Vector();
                           this.kinds =new Vector();
                         }

    /**
     * Returns false only for a null message; any other message is queued.
     */
    public synchronized boolean add(ImageMessage message,byte kind)
        { if (message==null) return false;
          int index=0; 
          // Insert index by band. For example, with frontCount 2, thirdCount 1 and five entries, a
          // first or second message goes to index 2, a third one to 3 and a normal one to 5. Any
          // other byte is rewritten to PRIORITY_NORMAL, so kinds only ever holds 1 to 4.
          switch (kind)
            { case PRIORITY_FIRST:index=frontCount;frontCount++;
                                  break;
              case PRIORITY_SECOND:index=frontCount;frontCount++;
                                  break;
              case PRIORITY_THIRD:index=this.frontCount+this.thirdCount;
                                  this.thirdCount++;
                                  break;
              default:kind=PRIORITY_NORMAL;
                      index=size();  
                      break;
            }
          insertAt(message,index,kind); 
          return true;
        }

    public int size() { return events.size(); }

    private void insertAt(ImageMessage message,int index,byte kind)
        { this.events.insertElementAt(message.clone(),index);
          kinds .insertElementAt(new Byte(kind),index);
        }

    /**
     * Returns null for an empty queue or a negative index; an index past the end still throws from
     * elementAt.
     */
    private ImageMessage get(int index)
        { if ((events.isEmpty())||(index<0)) return null; return (ImageMessage) events.elementAt(index); }

    /**
     * Returns null when empty. Removing the head shrinks its band: a first or second head lowers
     * frontCount, a third head lowers thirdCount, both clamped at zero, and a normal head leaves
     * both counters alone.
     */
    public synchronized ImageMessage poll()
        { if (kinds.size()==0) return null; 
          ImageMessage message=get(0); byte kind=((Byte) kinds.elementAt(0)).byteValue();   
          if (message!=null)
            { events.removeElementAt(0);kinds.removeElementAt(0); 
              switch (kind)
                { case PRIORITY_FIRST:
                                 frontCount=(frontCount>0)? frontCount-1:0;  
                                 break;
                  case PRIORITY_SECOND:
                                 frontCount=(frontCount>0)? frontCount-1:0;  
                                 break;
                  case PRIORITY_THIRD: 
                  // The while loop runs at most once and acts as an if, so only PRIORITY_THIRD
                  // reaches the decrement.
                  case PRIORITY_NORMAL:while (kind==PRIORITY_THIRD)
                                         { thirdCount=(thirdCount>0)? thirdCount-1:0;
                                           break;
                                         }
                                 break;  
                }
            }
          // After the counters are updated, drops any other queued entries with the polled code if
          // that code is listed in flushCodes.
          removeIgnored(message.getCode()); 
          return message;
        }  

    // Copies the message onto the mergeLimit-th queued message with the same code, or queues it if there is none.
    public synchronized boolean addMerging(ImageMessage message,byte kind,int mergeLimit) 
        { if (message==null) return false;
          int size=size(); 
          int mergeCount=1;ImageMessage q;
          // A limit of zero or less acts as 1, so the first queued message with the code is
          // overwritten. For example, limit 2 with queued codes 5, 7, 5 makes the second 5 (index
          // 2) receive the copy, and that entry keeps its place and band. Returns true when merged
          // and false when queued through add.
          if (mergeLimit<=0) mergeLimit = 1;
          for (int i=0;i<size;i++)
            { if (((q=(ImageMessage) this.events.elementAt(i))!=null)
                  &&(q.getCode()==message.getCode()))
                 { if (mergeCount==mergeLimit) 
                        { message.copyTo(q);
                          return true;
                        }
                   else mergeCount++;
                 }
            }
          add(message,kind); 
          return false;
        } 

    public synchronized ImageMessage peek() { return get(0); }     

    public synchronized String toString()
        { int size=size(); String result=StringDecryptor.decrypt("");
          for (int i=0;i<size;i++)
            { result=result+((ImageMessage) (events.elementAt(i))).getCode()
                       +StringDecryptor.decrypt("");
            }
          return result;
        }

    /**
     * The counters reset with the vectors, so later adds start from index 0 again.
     */
    public synchronized void clear() { this.events.removeAllElements(); this.kinds.removeAllElements();
                                       frontCount=0; thirdCount=0; }

    /**
     * Scans flushCodes; a match purges every entry with that code.
     */
    private void removeIgnored(short code) 
        { final int size=flushCodes.length;  
          for (int i=0;i<size;i++) 
            { if (code==flushCodes[i])  this.removeAllOfCode(code); }
        }

    public synchronized int removeAllOfCode(short code)
        { ImageMessage q;int size=events.size();byte kind; int count=0;  
          for (int i=0;i<size;i++) 
             { if (((q=get(i))!=null)&&(q.getCode()==code))
                  { kind=((Byte) kinds.elementAt(i)).byteValue(); 
                    events.removeElementAt(i);kinds.removeElementAt(i); 

                    switch (kind)
                      { case PRIORITY_FIRST:frontCount--;
                                            break;
                        case PRIORITY_SECOND:frontCount--;
                                             break;
                        case PRIORITY_THIRD:
                        case PRIORITY_NORMAL:while (kind==PRIORITY_THIRD)
                                               { thirdCount--;
                                                 break;
                                               }
                                             break;
                      }    
                    count++; 
                     
                    size=events.size();i--;
                  }
             }
          return count;     
        }

    /**
     * Appends as PRIORITY_NORMAL without going through add's band switch; returns false only for
     * null.
     */
    public synchronized boolean addLast(ImageMessage message) 
        { if (message==null) return false; 
          insertAt(message,this.events.size(),PRIORITY_NORMAL); 
          return true;
        }

   public synchronized boolean isEmpty() { return events.isEmpty(); } 

   /**
    * Band values stored in kinds; lower values sit nearer the head, except that first and second
    * share one block.
    */
   public static final byte PRIORITY_FIRST=1;
   public static final byte PRIORITY_SECOND=2; 
   public static final byte PRIORITY_THIRD=3;
   public static final byte PRIORITY_NORMAL=4; 
}
