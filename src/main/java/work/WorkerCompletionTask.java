/*
 * Runnable run once a ConstraintTrackingWorker's inner work completes. While holding the worker's
 * lock object n, it checks flag o. If o is set, it gives p a new retry result through i. Otherwise
 * it passes innerFuture to p through k.
 */
package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final
class WorkerCompletionTask
implements Runnable
{
    public final ConstraintTrackingWorker worker;
    public final h4.a_2 innerFuture;

    public WorkerCompletionTask(ConstraintTrackingWorker constraintTrackingWorker, h4.a_2 future) {
        this.worker = constraintTrackingWorker;
        this.innerFuture = future;
    }

    @Override
    public final void run() {
        Object lock = this.worker.n;
        // The check of o and the hand-off to p happen under the same lock, so code that changes o
        // while holding n cannot run between them.
        synchronized (lock) {
            // Constraints no longer met: ask for a retry instead of forwarding the inner result
            if (this.worker.o) {
                ConstraintTrackingWorker constraintTrackingWorker = this.worker;
                ListenableWorker.a_2.b_2 retry = new ListenableWorker.a_2.b_2();
                constraintTrackingWorker.p.i(retry);
                return;
            }
            this.worker.p.k(this.innerFuture);
            return;
        }
    }
}
