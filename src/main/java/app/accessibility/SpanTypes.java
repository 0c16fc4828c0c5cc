/*
 * Groups seven empty abstract classes inside an interface, each extending one shared empty
 * abstract base; none of them declares any members.
 */
package app.accessibility;

public interface SpanTypes {

	abstract class FirstSpanVariant extends SpanBase {}

	abstract class SecondSpanVariant extends SpanBase {}

	abstract class ThirdSpanVariant extends SpanBase {}

	abstract class FourthSpanVariant extends SpanBase {}

	abstract class FifthSpanVariant extends SpanBase {}

	abstract class SixthSpanVariant extends SpanBase {}

	abstract class SeventhSpanVariant extends SpanBase {}

	abstract class SpanBase {}

}
