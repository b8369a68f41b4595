/*
 * Draws an editable response curve: a board framed by gradient X and Y axes, a dashed diagonal
 * from the board's bottom-left to its top-right corner, and a straight-segment line that runs from
 * that bottom-left corner through four draggable thumbs to the top-right corner. Each node is held
 * twice, as integer values in valueArray and as pixels in pointArray. setValueArray and
 * onSizeChanged turn values into pixels, and releasing a drag turns the moved node's pixels back
 * into values and reports them through Callback. Dragging keeps a node inside the box spanned by
 * its neighbours. Every drawing step shares one Paint, so each step sets the paint state it relies
 * on.
 */
package com.lanvaro.v12.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanvaro.lib.util.DimensUtil;
import com.lanvaro.v12.R;

import java.util.ArrayList;
import java.util.List;

public class LinearChartView extends View {

    /**
     * Shared by every drawing step; shader, colour, style, stroke width and path effect carry over
     * between steps and between frames, so each step must set whatever it needs.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔

    private final RectF rectAxisX = new RectF();//X轴
    private final RectF rectAxisY = new RectF();//Y轴
    private final RectF rectBoard = new RectF();//图板

    /**
     * Hit box for grabbing a node: the thumb bitmap size plus 10dp, so the touch target reaches
     * 5dp past the bitmap on each side. onTouchEvent moves it onto each node in turn while hit
     * testing.
     */
    private final RectF rectThumb = new RectF();//节点框
    private final Bitmap bitmapThumb;//节点

    /**
     * colorStart is the gradient start and the colour of the dashes and the curve; colorEnd fills
     * the background and ends both gradients.
     */
    private final int colorStart;
    private final int colorEnd;
    /**
     * Built in onSizeChanged because they span the view's full width and height.
     */
    private Shader xShader, yShader;//X轴渐变，Y轴渐变

    private final float lineWidth;//轴宽度
    private final float pathWidth;//曲线宽度
    private final float dashWidth;//基准线宽度
    private final PathEffect dashEffect;//基准线效果

    private final float[][] ratioArray = new float[4][2];
    //节点纵横坐标（界面显示）
    private final float[][] pointArray = new float[4][2];
    //节点纵横坐标（保存数据）
    private final int[][] valueArray = new int[4][2];
    //节点纵横坐标取值范围
    private final int xMaxValue;
    /**
     * The ranges come from the max_x, min_x, max_y and min_y attributes. Only the spans (max minus
     * min) enter the conversions; values are not offset by the minimum.
     */
    private final int xMinValue;
    private final int yMaxValue;
    private final int yMinValue;
    //绘制曲线的路径
    private final Path path = new Path();
    //触碰节点的下标
    private int touchIndex = -1;
    //最后触碰的坐标点
    private final PointF touchPoint = new PointF();
    //可移动区域
    private final RectF moveArea = new RectF();
    //曲线控制点，首尾分别是起点后控制点与终点前控制点
    private final List<PointF> controlPoints = new ArrayList<>();
    private static final float SMOOTHNESS = 0.3f;
    //回调函数
    private Callback callback;

    public LinearChartView(Context context) {
        this(context, null);
    }

    /**
     * Reads the value ranges from the attributes, using the defaults when they are absent. Every
     * stroke width derives from the thumb bitmap, so a larger thumb drawable also thickens the
     * axes and the curve.
     */
    public LinearChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LinearChartView);
        xMaxValue = ta.getInteger(R.styleable.LinearChartView_max_x, 0xFFF);
        xMinValue = ta.getInteger(R.styleable.LinearChartView_min_x, 0x000);
        yMaxValue = ta.getInteger(R.styleable.LinearChartView_max_y, 0xFFFF);
        yMinValue = ta.getInteger(R.styleable.LinearChartView_min_y, 0x0000);
        ta.recycle();
        //获取数据
        bitmapThumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.v12_ic_pedal_chart_thumb);
        rectThumb.set(0, 0,
                bitmapThumb.getWidth() + DimensUtil.getDpUnit(context, 10),
                bitmapThumb.getHeight() + DimensUtil.getDpUnit(context, 10)
        );
        colorStart = ContextCompat.getColor(context, R.color.v12_colorAccent);
        colorEnd = ContextCompat.getColor(context, R.color.v12_colorChart);
        // Axis thickness is half the thumb width and the curve is half of that: a 40px thumb gives
        // 20px axes and a 10px curve.
        lineWidth = bitmapThumb.getWidth() / 2f;
        pathWidth = lineWidth / 2f;
        dashWidth = DimensUtil.getDpUnit(context, 0.33f);
        // Dashes are 10px long with 5px gaps. The round cap set next applies to these dashes and
        // to the curve.
        dashEffect = new DashPathEffect(new float[]{10, 5}, 0);
        //初始化画笔
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Lays out the axes and board from the new size, then re-derives every node's pixel position
     * from valueArray. This lets nodes set before the first layout, while rectBoard is still
     * empty, land in the right place once the size is known.
     */
    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        //计算坐标轴与图板区域
        rectAxisX.set(0, height - lineWidth, width, height);
        rectAxisY.set(0, 0, lineWidth, height);
        // The board is inset by the axis thickness on all four sides, and node pixels are measured
        // from the board rather than from the view's edges.
        rectBoard.set(lineWidth, lineWidth, width - lineWidth, height - lineWidth);
        //坐标轴渐变
        xShader = new LinearGradient(0, 0, width, 0, new int[]{colorStart, colorEnd},
                new float[]{0, 0.7f}, Shader.TileMode.CLAMP);
        // Both gradients run from colorStart at the bottom-left origin to colorEnd at 70% of their
        // length, then clamp; the Y gradient runs upward from the bottom edge.
        yShader = new LinearGradient(0, height, 0, 0, new int[]{colorStart, colorEnd},
                new float[]{0, 0.7f}, Shader.TileMode.CLAMP);
        //更新节点坐标
        for (int i = 0; i < pointArray.length; i++) {
            float[] point = pointArray[i];
            int[] value = valueArray[i];
            // Value to pixel: x grows rightward from the board's left edge and y grows upward from
            // its bottom. The float cast keeps the ratio fractional, where int division would drop
            // it to 0. Example: span 1000, a 400px board starting at 10, value 500 gives 10 + 0.5
            // * 400 = 210.
            point[0] = rectBoard.left + ((float) value[0] / (xMaxValue - xMinValue)) * rectBoard.width();
            point[1] = rectBoard.bottom - ((float) value[1] / (yMaxValue - yMinValue)) * rectBoard.height();
        }
    }

    /**
     * Paints back to front: background, axes, dashed diagonal, the line through the nodes, then
     * the thumbs.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制底板
        canvas.drawColor(colorEnd);
        //绘制坐标轴
        paint.setStyle(Paint.Style.FILL);
        //绘制X轴
        paint.setShader(xShader);
        // FILL is set above because drawPolyline leaves the shared paint stroking from the
        // previous frame. While a shader is set, the paint colour is not used for these
        // rectangles.
        canvas.drawRect(rectAxisX, paint);
        //绘制Y轴
        paint.setShader(yShader);
        canvas.drawRect(rectAxisY, paint);
        //绘制基准线
        paint.setColor(colorStart);
        paint.setStrokeWidth(dashWidth);
        paint.setPathEffect(dashEffect);
        // The shader must be cleared, or the dashes would keep the Y gradient instead of
        // colorStart.
        paint.setShader(null);
        // The dashed diagonal joins the same two fixed board corners that the curve starts and
        // ends at.
        canvas.drawLine(rectBoard.left, rectBoard.bottom, rectBoard.right, rectBoard.top, paint);
        //绘制折线
        drawPolyline(canvas);
        // Thumbs are drawn last, centred on each node, so they sit over the line's corners.
        for (float[] pointItem : pointArray) {
            canvas.drawBitmap(bitmapThumb,
                    pointItem[0] - bitmapThumb.getWidth() / 2f,
                    pointItem[1] - bitmapThumb.getHeight() / 2f,
                    paint
            );
        }
    }

    /**
     * 绘制经过所有节点的折线
     * */
    private void drawPolyline(Canvas canvas){
        // Sets every paint field it depends on, because onDraw left a dash effect and a thin
        // stroke width on the shared paint.
        paint.setStrokeWidth(pathWidth);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colorStart);
        // The reused Path must be reset, or each frame would append to the previous frame's
        // segments.
        path.reset();
        //起点
        path.moveTo(rectBoard.left, rectBoard.bottom);
        //依次连接所有节点
        for (int i = 0; i < pointArray.length; i++) {
            // Nodes are joined in array order. Dragging keeps that order, but setValueArray takes
            // the order as given.
            float[] midPoint = pointArray[i];
            path.lineTo(midPoint[0], midPoint[1]);
        }
        //终点
        path.lineTo(rectBoard.right, rectBoard.top);
        //绘制
        canvas.drawPath(path, paint);
    }

    /*
     * 绘制经过所有节点的贝塞尔曲线
     * */
    private void drawCubic2(Canvas canvas) {
        //节点列表，包含起点与终点
        List<PointF> nodes = new ArrayList<>();
        //添加起点
        nodes.add(new PointF(rectBoard.left, rectBoard.bottom));
        //添加中间点
        for (float[] value : pointArray) {
            nodes.add(new PointF(value[0], value[1]));
        }
        //添加终点
        nodes.add(new PointF(rectBoard.right, rectBoard.top));
        paint.setStrokeWidth(pathWidth);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colorStart);
        path.reset();
        PointF prePre = nodes.get(0);//上上次
        PointF pre = nodes.get(0);//上次
        path.moveTo(pre.x, pre.y);
        // -1 never equals j, so the first pass fetches nodes.get(1). After that i equals the next
        // j, and cur already holds that point.
        int i = -1;
        PointF cur = pre;//当前
        for (int j = 1; j < nodes.size(); j++) {
            //上次的位置不等于j，则这次重新获取当前点
            if (i != j) {
                cur = nodes.get(j);
            }
            //后继节点不存在时使用当前节点
            int nextIndex = (j + 1) < nodes.size() ? j + 1 : j;
            PointF aft = nodes.get(nextIndex);//下次
            float px = pre.x + (cur.x - prePre.x) * SMOOTHNESS;
            float py = pre.y + (cur.y - prePre.y) * SMOOTHNESS;
            float sx = cur.x - (aft.x - pre.x) * SMOOTHNESS;
            float sy = cur.y - (aft.y - pre.y) * SMOOTHNESS;
            path.cubicTo(px, py, sx, sy, cur.x, cur.y);
            //更新上上次、上次、当前
            prePre = pre;
            pre = cur;
            cur = aft;
            //更新上次位置
            i = nextIndex;
        }
        canvas.drawPath(path, paint);
    }

    /*
     * 计算控制点
     */
    private void calculateControlPoints() {
        //前点，当前点，后点
        PointF pre = new PointF();
        PointF point = new PointF();
        PointF next = new PointF();
        //清除控制点
        controlPoints.clear();
        //计算控制点
        for (int i = 0; i < pointArray.length; i++) {
            //当前节点
            point.x = pointArray[i][0];
            point.y = pointArray[i][1];
            //前节点，第一个节点的前节点为起点
            pre.x = (i == 0) ? rectBoard.left : pointArray[i - 1][0];
            pre.y = (i == 0) ? rectBoard.bottom : pointArray[i - 1][1];
            //后节点，最后一个节点的后节点为终点
            next.x = (i == pointArray.length - 1) ? rectBoard.right : pointArray[i + 1][0];
            next.y = (i == pointArray.length - 1) ? rectBoard.top : pointArray[i + 1][1];
            if (i == 0) {
                //第一个控制点
                controlPoints.add(new PointF(pre.x + (point.x - pre.x) * SMOOTHNESS, pre.y));
            }
            //斜率取前点与后点连线的斜率，直线y=kx+b经过当前点
            float k = (next.y - pre.y) / (next.x - pre.x);
            float b = point.y - k * point.x;
            //前控制点
            float x1 = point.x - (point.x - pre.x) * SMOOTHNESS;
            controlPoints.add(new PointF(x1, k * x1 + b));
            //后控制点
            float x2 = point.x + (next.x - point.x) * SMOOTHNESS;
            controlPoints.add(new PointF(x2, k * x2 + b));
            if (i == pointArray.length - 1) {
                //最后一个控制点
                controlPoints.add(new PointF(next.x - (next.x - point.x) * SMOOTHNESS, next.y));
            }
        }
    }

    /**
     * Handles one node drag per gesture. DOWN picks the node under the finger, MOVE shifts it
     * within its neighbours' bounds, and UP or CANCEL stores the result as values and reports it.
     * Every event returns true, so the view keeps receiving the gesture even when DOWN hits no
     * node.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parent scroll containers from taking over the drag; UP and CANCEL hand it
                // back.
                getParent().requestDisallowInterceptTouchEvent(true);
                touchPoint.set(x, y);
                // Searches from the last node down, so where hit boxes overlap, the later node
                // (the one drawn on top) wins.
                for (int i = pointArray.length - 1; i >= 0; i--) {
                    float[] point = pointArray[i];
                    rectThumb.offsetTo(point[0] - rectThumb.width() / 2, point[1] - rectThumb.height() / 2);
                    if (rectThumb.contains(x, y)) {
                        touchIndex = i;
                        return true;
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchIndex > -1) {
                    // Moves the node by the change since the last event rather than to the finger,
                    // so the node keeps its offset from the finger. touchPoint follows the finger
                    // even while the node is clamped, so movement past a bound is dropped, not
                    // stored up.
                    float dx = x - touchPoint.x;
                    float dy = y - touchPoint.y;
                    touchPoint.x = x;
                    touchPoint.y = y;
                    float[] point = pointArray[touchIndex];
                    //可移动区域，别与前后节点交叉
                    moveArea.left = touchIndex == 0 ? rectBoard.left : pointArray[touchIndex - 1][0];
                    moveArea.top = touchIndex == pointArray.length - 1 ? rectBoard.top : pointArray[touchIndex + 1][1];
                    moveArea.right = touchIndex == pointArray.length - 1 ? rectBoard.right : pointArray[touchIndex + 1][0];
                    moveArea.bottom = touchIndex == 0 ? rectBoard.bottom : pointArray[touchIndex - 1][1];
                    // min is applied before max, so if the box is inverted the left and top bounds
                    // win.
                    point[0] = Math.max(Math.min(moveArea.right, point[0] + dx), moveArea.left);
                    point[1] = Math.max(Math.min(moveArea.bottom, point[1] + dy), moveArea.top);
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (touchIndex > -1) {
                    int[] value = valueArray[touchIndex];
                    float[] point = pointArray[touchIndex];
                    // Pixel to value, truncated by the int cast: with a 400px board at left 10 and
                    // an x span of 1000, x 210 gives 500. Values are written and reported only
                    // here on release, not during the move.
                    value[0] = (int) ((point[0] - rectBoard.left) / rectBoard.width() * (xMaxValue - xMinValue));
                    value[1] = (int) ((rectBoard.bottom - point[1]) / rectBoard.height() * (yMaxValue - yMinValue));
                    // Receives the node index (0 to 3) and the new values; CANCEL reports exactly
                    // as UP does.
                    if (callback != null) {
                        callback.invoke(touchIndex, value[0], value[1]);
                    }
                }
                // Cleared so that a later MOVE without a DOWN on a node does nothing.
                touchIndex = -1;
                break;
        }
        return true;
    }

    /*
     * 设置节点坐标数组
     */
    public void setValueArray(int[][] values) {
        // Needs at least four rows of at least two entries each. It copies the entries, so later
        // edits to the caller's array don't move the nodes. Pixels use the current rectBoard,
        // which is empty before the first layout; onSizeChanged re-derives them then. No callback
        // fires here.
        for (int i = 0; i < valueArray.length; i++) {
            valueArray[i][0] = values[i][0];
            valueArray[i][1] = values[i][1];
            pointArray[i][0] = rectBoard.left + ((float) values[i][0] / (xMaxValue - xMinValue)) * rectBoard.width();
            pointArray[i][1] = rectBoard.bottom - ((float) values[i][1] / (yMaxValue - yMinValue)) * rectBoard.height();
        }
        invalidate();
    }

    /*
     * 设置回调函数
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the dragged node's index and its new x and y values after each finished drag.
     */
    public interface Callback {
        void invoke(int index, int x, int y);
    }
}
