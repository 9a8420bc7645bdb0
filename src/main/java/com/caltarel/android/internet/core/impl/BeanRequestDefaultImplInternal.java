/*
 * Builds an HTTP request from a request bean's class annotations and annotated public members by
 * reflection, sends it, and parses the JSON reply into the response class that the bean's type
 * argument names. request decides GET or POST, gathers parameters through addParam, adds version,
 * format and the credentials through addCredential, then builds the URL. getResponseClass runs
 * before the send, so a bean with no response class fails without any network call. The reply is
 * walked by parseBean and convert, which call each other for nested objects and lists. One
 * instance is shared per process, and its session key and ticket are read afresh on each request.
 */
package com.caltarel.android.internet.core.impl;

import android.content.Context;

import com.caltarel.android.internet.core.BeanRequestInterface;
import com.caltarel.android.internet.core.RequestBase;
import com.caltarel.android.internet.core.ResponseBase;
import com.caltarel.android.internet.core.annotations.HttpMethod;
import com.caltarel.android.internet.core.annotations.NeedSessionKey;
import com.caltarel.android.internet.core.annotations.NeedTicket;
import com.caltarel.android.internet.core.annotations.OptionalSessionKey;
import com.caltarel.android.internet.core.annotations.OptionalTicket;
import com.caltarel.android.internet.core.annotations.RequiredParam;
import com.caltarel.android.internet.core.annotations.RestMethodExtUrlParam;
import com.caltarel.android.internet.core.annotations.RestMethodFormat;
import com.caltarel.android.internet.core.annotations.RestMethodUrl;
import com.caltarel.android.internet.core.annotations.RestMethodVersion;
import com.caltarel.android.internet.core.annotations.UseHttps;
import com.caltarel.android.internet.core.json.JsonCreator;
import com.caltarel.android.internet.core.json.JsonProperty;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>BeanRequest接口的默认实现：由请求Bean的注释构造Http请求，并把JSON响应解析为响应类</p>
 */
final class BeanRequestDefaultImplInternal implements BeanRequestInterface
{
    /**
     * Holds the one instance, created lazily by getInstance under the class lock.
     */
    private static BeanRequestDefaultImplInternal gInstance = null;

    /**
     * Keeps the application context rather than the one passed in, because the instance lives in a
     * static field for the rest of the process.
     */
    private final Context mContext;

    /**
     * Volatile so that a key set on one thread is seen by a request made on another; null means
     * none, and addCredential then either leaves it out or throws.
     */
    private volatile String mSessionKey = null;

    private volatile String mTicket = null;

    private BeanRequestDefaultImplInternal(Context context)
    {
        mContext = context.getApplicationContext();
    }

    /**
     * <p>获取共享的实例</p>
     *
     * @param context 上下文
     * @return BeanRequest接口实例
     */
    public synchronized static BeanRequestDefaultImplInternal getInstance(Context context)
    {
        // Only the first call's context is used; later calls get the same instance and their
        // context argument is ignored.
        if (gInstance == null)
        {
            gInstance = new BeanRequestDefaultImplInternal(context);
        }
        return gInstance;
    }

    @Override
    public void setSessionKey(String sessionKey)
    {
        mSessionKey = sessionKey;
    }

    @Override
    public void setTicket(String ticket)
    {
        mTicket = ticket;
    }

    /**
     * <p>发送请求Bean并将响应解析为其响应类</p>
     */
    @Override
    public <T extends ResponseBase> T request(RequestBase<T> request) throws IOException
    {
        Class<?> beanClass = request.getClass();
        HttpMethod httpMethod = beanClass.getAnnotation(HttpMethod.class);
        // Any value other than "POST", compared without case, gives a GET, and so does a missing
        // annotation; for example "post" still gives a POST.
        boolean post = httpMethod != null && "POST".equalsIgnoreCase(httpMethod.value());
        // Members marked RestMethodExtUrlParam always go into the URL; the rest go into the
        // form body of a POST, and into the URL otherwise.
        List<NameValuePair> urlParams = new ArrayList<NameValuePair>();
        // For a GET both names refer to one list, so version, format and credentials also end up
        // in the query string.
        List<NameValuePair> params = post ? new ArrayList<NameValuePair>() : urlParams;
        // Public fields, inherited ones included, come first and annotated no-arg methods after
        // them, so GetRequest in the test yields "q=a+b&n=2".
        for (Field field : beanClass.getFields())
        {
            addParam(field, request, urlParams, params);
        }
        for (Method method : beanClass.getMethods())
        {
            // A method that takes arguments is skipped even if annotated. Object's own methods
            // pass this check but carry no RequiredParam, so addParam ignores them.
            if (method.getParameterTypes().length == 0)
            {
                addParam(method, request, urlParams, params);
            }
        }
        RestMethodVersion version = beanClass.getAnnotation(RestMethodVersion.class);
        // An empty version string counts as no version, and format is treated the same way.
        if (version != null && version.value().length() > 0)
        {
            params.add(new BasicNameValuePair("version", version.value()));
        }
        RestMethodFormat format = beanClass.getAnnotation(RestMethodFormat.class);
        if (format != null && format.value().length() > 0)
        {
            params.add(new BasicNameValuePair("format", format.value()));
        }
        // Credentials come after all other parameters, session_key before ticket.
        addCredential(params, "session_key", mSessionKey, beanClass.isAnnotationPresent(NeedSessionKey.class),
                beanClass.isAnnotationPresent(OptionalSessionKey.class));
        addCredential(params, "ticket", mTicket, beanClass.isAnnotationPresent(NeedTicket.class),
                beanClass.isAnnotationPresent(OptionalTicket.class));

        RestMethodUrl restUrl = beanClass.getAnnotation(RestMethodUrl.class);
        String url = (beanClass.isAnnotationPresent(UseHttps.class) ? "https://" : "http://") + request.getHost()
                + "/" + (restUrl == null ? "" : restUrl.value());
        if (!urlParams.isEmpty())
        {
            // Encodes in UTF-8 with a space written as '+', so "a b" becomes "a+b".
            url += "?" + URLEncodedUtils.format(urlParams, HTTP.UTF_8);
        }
        HttpUriRequest httpRequest;
        if (post)
        {
            HttpPost httpPost = new HttpPost(url);
            // Only the non-URL parameters form the body, encoded as an
            // application/x-www-form-urlencoded entity in UTF-8.
            httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
            httpRequest = httpPost;
        }
        else
        {
            httpRequest = new HttpGet(url);
        }
        // Resolved before the send so that a bean without a response type throws
        // IllegalArgumentException with no request made.
        Class<T> responseClass = getResponseClass(beanClass);
        String body = HttpClientFactory.createHttpClientInterface(mContext).execute(httpRequest);
        try
        {
            // new JSONObject rejects anything that is not a JSON object, such as "<html>" or a
            // top-level array, and the JSONException is rethrown as an IOException that carries
            // the raw body.
            return responseClass.cast(parseBean(new JSONObject(body), responseClass));
        }
        catch (JSONException e)
        {
            throw new IOException("Response is not JSON: " + body, e);
        }
    }

    /**
     * Does nothing for members without RequiredParam. Otherwise it reads the field or calls the
     * method, and a primitive comes back boxed, so it can never be null. The value is turned into
     * text with String.valueOf, so an int 2 is sent as "2".
     */
    private static void addParam(AccessibleObject member, Object bean, List<NameValuePair> urlParams,
            List<NameValuePair> params)
    {
        RequiredParam param = member.getAnnotation(RequiredParam.class);
        if (param == null)
        {
            return;
        }
        Object value;
        try
        {
            value = member instanceof Field ? ((Field) member).get(bean) : ((Method) member).invoke(bean);
        }
        catch (ReflectiveOperationException e)
        {
            // An exception thrown inside an annotated method arrives wrapped in
            // InvocationTargetException, itself a ReflectiveOperationException, so it surfaces
            // here as IllegalStateException.
            throw new IllegalStateException(e);
        }
        if (value == null)
        {
            // Thrown while parameters are gathered, so nothing has been sent yet.
            throw new IllegalArgumentException("Required parameter " + param.value() + " is null");
        }
        List<NameValuePair> target = member.isAnnotationPresent(RestMethodExtUrlParam.class) ? urlParams : params;
        target.add(new BasicNameValuePair(param.value(), String.valueOf(value)));
    }

    /**
     * The outcome depends on the value and the annotations: a set value is added only when the
     * bean is marked needed or optional. A null value throws only when it is needed. In every
     * other case, including a set value on a bean with neither annotation, nothing is sent.
     */
    private static void addCredential(List<NameValuePair> params, String name, String value, boolean needed,
            boolean optional)
    {
        if (value != null && (needed || optional))
        {
            params.add(new BasicNameValuePair(name, value));
        }
        else if (needed)
        {
            throw new IllegalStateException(name + " is needed but not set");
        }
    }

    /**
     * Walks from the bean class upward and checks only the first type argument of each generic
     * superclass. For GetRequest extends LocalRequest<Reply>, the first step finds Reply. A type
     * variable such as the T in LocalRequest<T> is not a Class, so the walk moves on to the next
     * superclass. A raw subclass with no bound argument reaches the end and throws.
     */
    @SuppressWarnings("unchecked")
    private static <T extends ResponseBase> Class<T> getResponseClass(Class<?> beanClass)
    {
        // The first superclass whose type argument is a response class names it.
        for (Class<?> type = beanClass; type != null; type = type.getSuperclass())
        {
            if (type.getGenericSuperclass() instanceof ParameterizedType)
            {
                Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
                if (argument instanceof Class && ResponseBase.class.isAssignableFrom((Class<?>) argument))
                {
                    return (Class<T>) argument;
                }
            }
        }
        throw new IllegalArgumentException("No response class for " + beanClass.getName());
    }

    /**
     * The first public constructor marked JsonCreator wins. Each of its arguments is filled from
     * the JSON key in that argument's JsonProperty, and opt gives null for a missing key, which
     * convert turns into a primitive's zero. An argument without JsonProperty is passed as null.
     * With no such constructor, the public no-arg constructor is used, and only annotated public
     * fields whose key is present are set, so absent keys keep the field's initial value.
     */
    private static Object parseBean(JSONObject json, Class<?> type) throws JSONException
    {
        try
        {
            for (Constructor<?> constructor : type.getConstructors())
            {
                if (constructor.isAnnotationPresent(JsonCreator.class))
                {
                    Type[] types = constructor.getGenericParameterTypes();
                    Annotation[][] annotations = constructor.getParameterAnnotations();
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < args.length; i++)
                    {
                        for (Annotation annotation : annotations[i])
                        {
                            if (annotation instanceof JsonProperty)
                            {
                                args[i] = convert(json.opt(((JsonProperty) annotation).value()), types[i]);
                            }
                        }
                    }
                    return constructor.newInstance(args);
                }
            }
            Object bean = type.getConstructor().newInstance();
            for (Field field : type.getFields())
            {
                JsonProperty property = field.getAnnotation(JsonProperty.class);
                if (property != null && json.has(property.value()))
                {
                    field.set(bean, convert(json.get(property.value()), field.getGenericType()));
                }
            }
            return bean;
        }
        catch (ReflectiveOperationException e)
        {
            // For example, a class with neither a JsonCreator constructor nor a public no-arg one
            // gets NoSuchMethodException from getConstructor, reported here.
            throw new IllegalStateException("Cannot build " + type.getName(), e);
        }
    }

    /**
     * Maps one JSON value onto the Java type of a field or constructor argument, taking the raw
     * class from a parameterized type, so List<Child> is checked as List.
     */
    private static Object convert(Object value, Type type) throws JSONException
    {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (value == null || value == JSONObject.NULL)
        {
            // A missing or null value leaves a primitive at its zero.
            return raw.isPrimitive() ? Array.get(Array.newInstance(raw, 1), 0) : null;
        }
        // The item type comes from the declared type argument, and each element is converted in
        // turn; "children":[{"id":1},{"id":2}] becomes a list of two Child beans.
        if (List.class.isAssignableFrom(raw))
        {
            Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<Object>(array.length());
            for (int i = 0; i < array.length(); i++)
            {
                list.add(convert(array.get(i), itemType));
            }
            return list;
        }
        if (value instanceof JSONObject)
        {
            return parseBean((JSONObject) value, raw);
        }
        // Any JSON value becomes its text here, so a number 7 gives "7".
        if (raw == String.class)
        {
            return value.toString();
        }
        if (raw == boolean.class || raw == Boolean.class)
        {
            // Only the text "true", in any case, gives true; any other value, such as 1, gives
            // false.
            return Boolean.valueOf(value.toString());
        }
        // A non-numeric target type that is not a bean, list or string, such as Object, receives
        // the JSON value unchanged.
        if (!raw.isPrimitive() && !Number.class.isAssignableFrom(raw))
        {
            return value;
        }
        // JSON numbers are used as they are, and strings are parsed with BigDecimal, so "7" works
        // for an int field. A non-numeric string throws NumberFormatException.
        Number number = value instanceof Number ? (Number) value : new BigDecimal(value.toString());
        if (raw == int.class || raw == Integer.class)
        {
            // Truncates toward zero, so 7.9 becomes 7.
            return number.intValue();
        }
        if (raw == long.class || raw == Long.class)
        {
            return number.longValue();
        }
        if (raw == float.class || raw == Float.class)
        {
            return number.floatValue();
        }
        // Every remaining numeric type, double included, gets a Double.
        return number.doubleValue();
    }
}
