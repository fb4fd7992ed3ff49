// Stand-in for RongCloud IMKit's RongContext: the kit's context, its templates and its event bus.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.ConversationProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.SummaryMessageProvider;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.Map;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private final Map<Class<?>, IContainerItemProvider.MessageProvider> messageTemplates = new HashMap<>();
    private final IContainerItemProvider.MessageProvider defaultMessageTemplate = new SummaryMessageProvider();
    private final ConversationProvider conversationTemplate = new ConversationProvider();

    private RongContext(Context base) {
        super(base);
    }

    public static void init(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new RongContext(app != null ? app : context);
        }
    }

    public static RongContext getInstance() {
        return instance;
    }

    /** The id of a resource of the app that the kit's views are made of (0 when it has none). */
    public static int resId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        // A provider without ProviderTag is skipped silently here, while IMKit's RongContext
        // throws a RuntimeException for it.
        if (tag != null) {
            messageTemplates.put(tag.messageContent(), provider);
        }
    }

    /** The template that draws messages of this type (the text summary when none is registered). */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        IContainerItemProvider.MessageProvider provider = messageTemplates.get(type);
        return provider != null ? provider : defaultMessageTemplate;
    }

    public ProviderTag getMessageProviderTag(Class<? extends MessageContent> type) {
        IContainerItemProvider.MessageProvider provider = messageTemplates.get(type);
        return provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
    }

    public IContainerItemProvider getConversationTemplate(String conversationTypeName) {
        // The name is ignored and every conversation type shares one ConversationProvider, while
        // IMKit returns the template registered for that type.
        return conversationTemplate;
    }
}
