// Small replacement of the B4A runtime's AbsObjectWrapper, written for this project: a wrapper of one object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
	private Object object;

	@SuppressWarnings("unchecked")
	public T getObject() {
		return (T) object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
		((AbsObjectWrapper<?>) wrapper).object = object;
		return wrapper;
	}
}
