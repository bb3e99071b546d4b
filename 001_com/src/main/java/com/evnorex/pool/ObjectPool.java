/*
 * Keeps pooled items on two stacks, idle and active, and leaves item creation to subclasses
 * through createItem. acquire pops an idle item, or creates one when none is idle, marks it used
 * and pushes it onto the active stack. release takes it off the active stack, resets its last-used
 * time and pushes it back to idle. The count and remove helpers let subclasses trim either stack
 * from its top. No method here synchronizes; ConfiguredObjectPool locks its public entry points.
 */
package com.evnorex.pool;

import java.util.Stack;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

/**
 * Pooled Object Strategy without caring about the objects.
 */
public abstract class ObjectPool {


		protected Stack activeItems;
    protected Stack idleItems = new Stack();
    private static Logger logger = Logger.getLogger(ObjectPool.class);

		private static void logAll(Stack items) {
				for (int i = 0; i < items.size(); i++) {
						logger.info(items.get(i));
				}
		}

    protected int idleCount() {
        return idleItems.size();
    } 

    protected void createIdleItems(int number) throws Exception {
        for (int i = 0; i < number; i++) {
            PooledItem pi = createItem();
            returnToIdle(pi);
        }
    }

    protected abstract PooledItem createItem() throws Exception;

    protected int totalCount() {
				return idleCount() + activeCount();
		}

    public void logActiveItems() {
				logAll (activeItems);
		}

    protected PooledItem getActiveItem(int i) {
        return (PooledItem) activeItems.get(i);
    }

    protected PooledItem getIdleItem(int i) {
        return (PooledItem) idleItems.get(i);
    }

    protected int activeCount() {
        return activeItems.size();
    } 


		public static void main(String[] args) throws Exception {

				BasicConfigurator.configure();
		
    PooledItem pi = new PooledItem( null);
    // Logs the creation times of two items built about 4.4 seconds apart, showing that createdAt
    // is fixed when each item is constructed.
    logger.info( (Object) String.valueOf( pi.createdAt));
                            Thread.currentThread();
                            Thread.sleep(4444);
    PooledItem pi2 = new PooledItem( null);
    logger.info( (Object) String.valueOf( pi2.createdAt));
		}

		protected final PooledItem acquire() throws Exception {
		
				PooledItem pi = null;
		
				if ( idleItems.size() > 0) {
						pi = (PooledItem) idleItems.pop();
				} else {
						pi = createItem();
				}
		
				pi.markUsed();
				activeItems.push( pi);
				return pi;
		}

    public void logIdleItems() {
				logAll(idleItems);
		}

    protected void removeIdle() {
        idleItems.pop();
    } 

    private void returnToIdle(PooledItem _item) {
				// lastUsed is zeroed each time an item becomes idle, so an idle item no longer
				// carries the time of its previous borrow.
				_item.resetLastUsed();
				idleItems.push( _item);
		}

    public ObjectPool() {
        activeItems = new Stack();
    } 

		protected final void release( PooledItem item) {
				// Stack.remove compares with equals, which PooledItem does not override, so
				// removal is by identity.
				activeItems.remove( item);
				returnToIdle( item);
		}

    protected void removeActive() {
        activeItems.pop();
    } 
}
