// Stand-in for Forge's event bus: listeners by priority, matched by event class (and type argument); see README.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    private static final class Listener {
        final EventPriority priority;
        final Class<?> type;        // null: a lambda whose parameter type is found by its cast
        final Type typeArgument;    // for generic events, else null
        final boolean receiveCanceled;
        final Consumer<Event> call;
        final Set<Class<?>> rejected = new HashSet<>();

        Listener(EventPriority priority, Class<?> type, Type typeArgument, boolean receiveCanceled, Consumer<Event> call) {
            this.priority = priority;
            this.type = type;
            this.typeArgument = typeArgument;
            this.receiveCanceled = receiveCanceled;
            this.call = call;
        }
    }

    private synchronized void add(Listener l) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority.ordinal() <= l.priority.ordinal()) {
            i++;
        }
        listeners.add(i, l);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Stores the lambda with no event class, so post calls it for every event and skips an
        // event class only after the lambda's own cast has rejected it once; Forge instead works
        // out the lambda's event type when it is added and calls it only for matching events.
        add(new Listener(EventPriority.NORMAL, null, null, false, (Consumer<Event>) listener));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener) {
        add(new Listener(priority, type, null, false, e -> listener.accept((T) e)));
    }

    @Override
    public void register(Object target) {
        if (!registered.add(target)) {
            return;
        }
        boolean statics = target instanceof Class;
        Class<?> c = statics ? (Class<?>) target : target.getClass();
        int found = 0;
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) {
                    continue;
                }
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
                }
                Type arg = null;
                Type p = m.getGenericParameterTypes()[0];
                if (p instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    arg = ((ParameterizedType) p).getActualTypeArguments()[0];
                }
                m.setAccessible(true);
                Object self = statics ? null : target;
                add(new Listener(sub.priority(), m.getParameterTypes()[0], arg, sub.receiveCanceled(), e -> invoke(m, self, e)));
                found++;
            }
        }
        if (found == 0) {
            registered.remove(target);
        }
    }

    // The object of the given class registered on this bus (a mod's subscriber), or null.
    public synchronized <T> T hostFind(Class<T> type) {
        T found = null;
        for (Object o : registered) {
            if (type.isInstance(o)) {
                found = type.cast(o);
            }
        }
        return found;
    }

    private static void invoke(Method m, Object self, Event e) {
        try {
            m.invoke(self, e);
        } catch (java.lang.reflect.InvocationTargetException ex) {
            Throwable t = ex.getCause();
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            }
            if (t instanceof Error) {
                throw (Error) t;
            }
            throw new RuntimeException(t);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public boolean post(Event event) {
        List<Listener> now;
        synchronized (this) {
            now = new ArrayList<>(listeners);
        }
        for (Listener l : now) {
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            if (l.type != null) {
                if (l.type.isInstance(event) && matchesArgument(l.typeArgument, event)) {
                    l.call.accept(event);
                }
            } else if (!l.rejected.contains(event.getClass())) {
                try {
                    l.call.accept(event);
                } catch (ClassCastException ex) {
                    // the lambda's own cast of its parameter failed: this listener wants another event
                    StackTraceElement[] st = ex.getStackTrace();
                    // A ClassCastException whose top frame is neither this bus nor a generated
                    // lambda class came from inside the listener's body and is rethrown; any other
                    // is taken as the parameter cast failing, and that event class is skipped for
                    // this listener from then on.
                    if (st.length > 0 && !st[0].getClassName().equals(EventBus.class.getName())
                            && !st[0].getClassName().contains("$$Lambda")) {
                        throw ex;
                    }
                    l.rejected.add(event.getClass());
                }
            }
        }
        return event.isCanceled();
    }

    private static boolean matchesArgument(Type want, Event event) {
        if (want == null || want instanceof WildcardType || !(event instanceof GenericEvent)) {
            return true;
        }
        Type raw = want instanceof ParameterizedType ? ((ParameterizedType) want).getRawType() : want;
        return raw.equals(((GenericEvent<?>) event).getGenericType());
    }
}
