// Stand-in for Forge's EventBus: registers @SubscribeEvent methods and posts events to them.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private static class Listener {
        final Object owner;
        final Method method;
        final SubscribeEvent info;

        Listener(Object owner, Method method) {
            this.owner = owner;
            this.method = method;
            this.info = method.getAnnotation(SubscribeEvent.class);
        }
    }

    private final List<Listener> listeners = new ArrayList<>();
    private final List<Object> registered = new ArrayList<>();

    /** A Class registers its static handlers, any other object its instance handlers. */
    public void register(Object target) {
        if (registered.contains(target)) {
            return;
        }
        registered.add(target);
        boolean statics = target instanceof Class;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            // A @SubscribeEvent method that lacks exactly one Event parameter is silently skipped
            // here, while Forge's register throws IllegalArgumentException for it.
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics
                    && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                listeners.add(new Listener(statics ? null : target, method));
            }
        }
    }

    public List<Object> getRegistered() {
        return registered;
    }

    /** Runs every handler whose event type the event is, HIGHEST first; returns whether it ended canceled. */
    public boolean post(Event event) {
        List<Listener> matching = new ArrayList<>();
        for (Listener listener : listeners) {
            if (listener.method.getParameterTypes()[0].isInstance(event)) {
                matching.add(listener);
            }
        }
        matching.sort(Comparator.comparing(listener -> listener.info.priority()));
        EventPriority before = event.getPhase();
        try {
            for (Listener listener : matching) {
                if (event.isCanceled() && !listener.info.receiveCanceled()) {
                    continue;
                }
                event.setPhase(listener.info.priority());
                try {
                    listener.method.invoke(listener.owner, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        } finally {
            event.setPhase(before);
        }
        // Forge reports canceled only for a cancelable event; this stub has no such check and
        // returns the flag as it stands.
        return event.isCanceled();
    }
}
