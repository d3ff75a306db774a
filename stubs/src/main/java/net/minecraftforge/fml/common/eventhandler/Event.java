// Stand-in for Forge's Event: cancel flag and the phase (priority) of the handler that runs.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;
    private EventPriority phase;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        canceled = cancel;
    }

    public EventPriority getPhase() {
        return phase;
    }

    public void setPhase(EventPriority value) {
        phase = value;
    }
}
