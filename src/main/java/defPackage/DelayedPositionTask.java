/*
 * Posted by DrawerItemClickListener; when run, it moves the activity's page loader to the mapped
 * chapter position, and does nothing if there is no page loader.
 */
package defPackage;

final class   DelayedPositionTask implements Runnable {
            @Override
            public final void run() {
                PageLoader pageloader = ReadActivity.getPageLoader(this.listener.activity);
                if (pageloader != null) {
                    pageloader.jumpToPosition(this.position);
                }

            }

            DelayedPositionTask(int position, DrawerItemClickListener listener, int clickPosition) {
                this.position = position;
                this.listener = listener;
                this.clickPosition = clickPosition;
            }

            final  int position;
            final  DrawerItemClickListener listener;
          final  int clickPosition;
        }
